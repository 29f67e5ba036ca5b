/*
 * Renders a failure row: the error message filling the remaining width, an optional recharge pill,
 * and a retry label. The row centers its children vertically and has 14dp padding. The recharge
 * pill appears only when showRecharge is set and the message contains one of two balance phrases.
 * Both click handlers are remembered in the composition and rebuilt only when their inputs change.
 * Retry wraps the target, retryEnabled and listState in a PromptAction.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;

import font.FontWeights;

import functions.ClickAction;
import functions.ComposableLambda;

import androidx.compose.ui.graphics.ColorKt;
import graphics.Colors;

import keys.CompositeKeyHelper;

import kotlin.Unit;

import layout.Arrangements;
import layout.RowContentScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.Spacers;

import material.Text;

import modifiers.Alignments;
import androidx.compose.ui.Modifier;
import modifiers.ModifierHelper;

import nodes.ComposeNodeFactories;
import androidx.compose.ui.node.ComposeUiNode;
import nodes.NodeConstructor;
import nodes.SetCompositeKeyHash;

import runtime.ComposeHelpers;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.MutableState;
import runtime.Remember;

import app.ui.ProfileScreenKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.text.StringsKt;

import theme.ThemeColors;

import androidx.compose.ui.unit.TextUnitKt;

public final class RechargeRetryContent implements ComposableLambda {
    /**
     * Its message text is both shown and searched for the recharge phrases.
     */
    public final FailedState message;
    public final boolean showRecharge;
    public final ClickAction onRecharge;
    /**
     * Cast to GenerationViewModel when the retry action is built, so any other StateHolder fails
     * there.
     */
    public final StateHolder retryTarget;
    public final boolean retryEnabled;
    /**
     * Passed unchanged into the retry action and watched for changes by the composer.
     */
    public final MutableState listState;

    public RechargeRetryContent(FailedState message, boolean showRecharge, ClickAction onRecharge, StateHolder retryTarget, boolean retryEnabled, MutableState listState) {
        this.message = message;
        this.showRecharge = showRecharge;
        this.onRecharge = onRecharge;
        this.retryTarget = retryTarget;
        this.retryEnabled = retryEnabled;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composer = (ComposerImpl) p1;
        // When the low two change bits equal 2 and the composer can skip, the row keeps its
        // previous content.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 14);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierHelper.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            NodeConstructor nodeConstructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            // Creates the row node on first insertion and reuses the existing one on later passes.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, rowPolicy);
            ComposeHelpers.updateNode(ComposeNodeFactories.setLocals, composer, localMap);
            SetCompositeKeyHash setCompositeKeyHash = ComposeNodeFactories.setKeyHash;
            // Writes the key hash only when inserting, or when the remembered value no longer
            // matches.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                CompositeKeyHelper.apply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.updateNode(ComposeNodeFactories.setModifier, composer, materialized);
            String message = this.message.message;
            // The error text uses a fixed ARGB color that does not follow the theme.
            long errorColor = ColorKt.Color(4292232560L);
            // A cross-mark prefix goes before the message, and fillWeight lets the text take the
            // leftover row width so the pill and the retry label keep their natural size.
            Text.text("\u274c ".concat(message), RowContentScope.fillWeight(), errorColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            // The replace group keeps slot positions stable whether or not the recharge branch
            // runs.
            composer.startReplaceGroup(-1090294285);
            Object emptyKey = Remember.EMPTY;
            // For example, with showRecharge true and a message containing the first phrase, the
            // pill appears. With showRecharge false it never appears, whatever the message says.
            if (this.showRecharge && (StringsKt.contains(message, "积分不足", false) || StringsKt.contains(message, "额度已用完", false))) {
                long rechargeColor = Colors.onAccent;
                long fontSize = TextUnitKt.getSp(13);
                FontWeight fontWeight = FontWeights.semiBold;
                composer.startReplaceGroup(-1090282457);
                ClickAction clickAction = this.onRecharge;
                // The wrapper is cached in the slot table and rebuilt only when onRecharge changes
                // or the slot still holds the EMPTY sentinel.
                boolean changed = composer.changed(clickAction);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == emptyKey) {
                    rememberedValue = new DelegatingAction(clickAction, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                app.functions.ClickAction rechargeAction = (app.functions.ClickAction) rememberedValue;
                composer.endReplaceGroup();
                // The click modifier is applied first and padding last, so the whole padded pill
                // on its circular accent background responds to taps.
                Text.text("去充值", androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.background(ProfileScreenKt.withClick(modifier, rechargeAction), ThemeColors.accentColor(composer), RoundedCornerShapeKt.getCircleShape()), 12, 6), rechargeColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
                // A 10dp gap separates the pill from the retry label.
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 10));
            }
            composer.endReplaceGroup();
            long accent = ThemeColors.accentColor(composer);
            long fontSize2 = TextUnitKt.getSp(13);
            FontWeight fontWeight2 = FontWeights.semiBold;
            composer.startReplaceGroup(-1090265243);
            StateHolder retryTarget = this.retryTarget;
            // The target is compared by instance. The three change results are OR-ed together, so
            // a change in any one input builds a new retry action.
            boolean changed2 = composer.changedInstance(retryTarget);
            boolean retryEnabled = this.retryEnabled;
            boolean changed3 = changed2 | composer.changed(retryEnabled);
            MutableState listState = this.listState;
            boolean retryInputsChanged = changed3 | composer.changed(listState);
            Object rememberedValue2 = composer.rememberedValue();
            if (retryInputsChanged || rememberedValue2 == emptyKey) {
                rememberedValue2 = new PromptAction((GenerationViewModel) retryTarget, retryEnabled, listState);
                composer.updateRememberedValue(rememberedValue2);
            }
            app.functions.ClickAction retryAction = (app.functions.ClickAction) rememberedValue2;
            composer.endReplaceGroup();
            // The retry label is plain semibold accent text made clickable with the cached action.
            Text.text("重试", androidx.compose.foundation.BackgroundKtBridge.clickable(modifier, false, null, retryAction, 7), accent, fontSize2, null, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            // Closes the row node opened by startReusableNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
