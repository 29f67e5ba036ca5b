/*
 * Draws an agent's header as a single layout node whose children stack from the top and are
 * centered horizontally: the agent's icon text, a fixed-height spacer, then its name in normal
 * weight. Both branches emit the same node sequence and differ only in their numbers: kind 0 uses
 * padding 14, icon size 24 sp, spacer 6 and name size 12 sp, and every other kind uses 12, 22 sp,
 * 4 and 11 sp. Within a branch the composer calls must run in this order: open the node, create or
 * reuse it, set its measure policy, local map, key hash and modifier, emit the children, then end
 * the group.
 */
package app.home;

import app.collections.Intrinsics;

import com.garlerix.acc.data.AgentConfig;

import compose.ComposeNode;
import compose.ComposeNodeFactories;
import compose.ComposeUi;
import compose.SetCompositeKeyHash;

import core.Unit;

import dimens.FontSizes;

import font.FontWeight;

import functions.ComposableLambda;

import keys.CompositeKeyHelper;

import layout.Arrangement;
import layout.BoxLayout;
import layout.MeasurePolicy;
import layout.SpacerKt;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.StateHolder;

import text.Text;

import ui.Alignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;

public final class AgentHeaderContent implements ComposableLambda {
    /**
     * Only 0 is tested, and any other value takes the default branch.
     */
    public final int kind;
    public final AgentConfig agent;

    public AgentHeaderContent(AgentConfig agent, int kind) {
        this.kind = kind;
        this.agent = agent;
    }

    /** Agent icon above its name; kind 0 is the larger variant. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The low two bits of the change flags decide skipping. With flags 2, 2 & 3 is
                    // 2, so a composer that reports isSkipping jumps to the group end and emits
                    // nothing. With flags 3 the body always runs.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 0.0F, 14, 1);
                        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.top, centerHorizontally,
                                composer, 48);
                        // The key hash and local map are captured before startNode and applied to
                        // the node once it has been created or reused.
                        int compositeKeyHash = composer.compositeKeyHash;
                        StateHolder localMap = composer.localMap();
                        Modifier contentModifier = ModifierHelper.materialize(composer, padded);
                        ComposeUi.Companion.getClass();
                        ComposeNode constructor = ComposeNodeFactories.constructor;
                        composer.startNode();
                        // While inserting, a fresh node is built from the shared constructor;
                        // otherwise useNode is called instead of building one.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy);
                        ComposeHelpers.set(ComposeNodeFactories.setLocalMap, composer, localMap);
                        SetCompositeKeyHash setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
                        // The key hash is written only when the node is new or the remembered
                        // value differs from the current hash, so an unchanged hash is not written
                        // again on later passes.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositeKeyHelper.updateCompositeKey(compositeKeyHash, composer, compositeKeyHash,
                                    setCompositeKeyHash);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.setModifier, composer, contentModifier);
                        // Icon and name are passed to the text calls as returned by the
                        // AgentConfig, and no null or empty check is made here.
                        AgentConfig agent = this.agent;
                        Text.text(agent.getIcon(), null, 0L, FontSizes.sp(24), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                        SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 6));
                        Text.text(agent.getName(), null, 0L, FontSizes.sp(12), null, FontWeight.normal, null, 0L,
                                null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120790);
                        // Pairs with startNode above, so the node this branch opened is closed on
                        // the same path.
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Runs the same sequence as kind 0 with smaller sizes, so a layout change in
                    // one branch has to be copied to the other to keep the two variants alike.
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 0.0F, 12, 1);
                        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.top, centerHorizontally,
                                composer, 48);
                        int compositeKeyHash = composer.compositeKeyHash;
                        StateHolder localMap = composer.localMap();
                        Modifier contentModifier = ModifierHelper.materialize(composer, padded);
                        ComposeUi.Companion.getClass();
                        ComposeNode constructor = ComposeNodeFactories.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy);
                        ComposeHelpers.set(ComposeNodeFactories.setLocalMap, composer, localMap);
                        SetCompositeKeyHash setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositeKeyHelper.updateCompositeKey(compositeKeyHash, composer, compositeKeyHash,
                                    setCompositeKeyHash);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.setModifier, composer, contentModifier);
                        AgentConfig agent = this.agent;
                        Text.text(agent.getIcon(), null, 0L, FontSizes.sp(22), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                        SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 4));
                        Text.text(agent.getName(), null, 0L, FontSizes.sp(11), null, FontWeight.normal, null, 0L,
                                null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120790);
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
