/*
 * Renders one of four small text composables for account dialogs. The variant stored at
 * construction picks which one, and the stored text feeds every case. Each invoke receives a
 * Composer and changed flags. It skips its body when the composer reports nothing to redo, and
 * otherwise emits text through TextLabel.show. Variant 0 shows plain text, 1 shows padded hint
 * text, and 2 builds a row of a symbol, a spacer, a label wrapping the text and a trailing symbol.
 * Any other variant shows a fixed message with the text embedded in it.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.font.TextWeight;
import androidx.compose.ui.text.font.FontWeight;

import functions.Action2;

import app.util.CompositeKeyHelper;

import layout.Arrangements;
import layout.RowContentScope;
import layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.Spacers;

import app.text.TextLabel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.nodes.ComposeNodeFactories;

import runtime.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import strings.StringBuilders;

import theme.ThemeColors;

import ui.Alignments;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Acts as a two-argument composable function, so one class serves four call sites by carrying only
 * a variant and a string.
 */
public final class AccountDialogContent implements Action2 {

    /**
     * Selects the branch in invoke: 0, 1 and 2 are distinct cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int variant;

    /**
     * Appears in every branch: shown as-is in cases 0 and 1, placed between a fixed prefix and
     * suffix in case 2, and embedded in a fixed message by default.
     */
    public final String text;

    public AccountDialogContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    /**
     * The arguments are cast to Composer and Number without checks, so other types throw
     * ClassCastException; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skips only when the low two bits of the flags equal 2 and the composer is
                    // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 1
                    // give 1 and always recompose.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Read from the composer on each composition, so theme changes show up the
                        // next time this branch runs.
                        long color = ThemeColors.textColor(composer);
                        TextLabel.show(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 131066);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Hint style: 12 sp size, hint color and hint weight, with padding 12 and
                        // 7 applied through the padding bridge.
                        long fontSize = TextUnitKt.getSp(12);
                        long color = ThemeColors.hintColor(composer);
                        FontWeight weight = TextWeight.hint;
                        Modifier modifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 12, 7);
                        TextLabel.show(text, modifier, color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 199728, 0, 131024);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Alignment.Vertical alignment = Alignments.centerVertically;
                        Modifier empty = Modifier.Companion;
                        Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(empty, 12, 10);
                        // Children start at the row's start and are centered vertically; the
                        // measure policy is attached to the node below.
                        MeasurePolicy policy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 48);
                        // Inlined row layout node: create or reuse the node, then apply policy, locals and modifier
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 factory = ComposeNodeFactories.CONSTRUCTOR;
                        // Starting a reusable node must precede the create-or-reuse choice, and
                        // composer.endNode() later closes the same node.
                        composer.startReusableNode();
                        // During insertion a fresh node is built from the factory; on
                        // recomposition the existing node is reused and only the setters below
                        // update it.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, policy);
                        ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, locals);
                        Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                        // Inserting always writes the key. Otherwise the key is written only when
                        // the remembered value differs from the current hash, which avoids
                        // redundant updates.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                        // Children are emitted in order: the leading symbol at 14 sp, an 8-wide
                        // spacer, the label, then the trailing symbol.
                        TextLabel.show("\u2728", null, 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 3078, 0, 131062);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.width(empty, 8));
                        // Label is a fixed prefix, then text, then a closing mark; an empty text
                        // still yields the prefix and the mark.
                        String label = StringBuilders.concat(new StringBuilder("\u6bcf\u65e5\u7075\u611f\u7b7e\u300c"),
                                text, "\u300d");
                        long fontSize = TextUnitKt.getSp(12);
                        long accent = ThemeColors.accentColor(composer);
                        // Only this child receives the weighted modifier from RowContentScope; the
                        // other children pass a null modifier. It also uses the accent color at 12
                        // sp.
                        TextLabel.show(label, RowContentScope.weighted(), accent, fontSize, null, null, null, 0L, null, null,
                                0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
                        TextLabel.show("\u203a", null, ThemeColors.accentColor(composer), 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                        // Must come after every child call so that the children attach to this row
                        // before the node is closed.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Default branch: the text sits between two fixed segments of one message,
                        // and the result is shown with default styling.
                        TextLabel.show(StringBuilders.concat(new StringBuilder("\u5c06\u9000\u51fa\u5f53\u524d\u8d26\u53f7 "), text,
                                "\uff0c\u8fd4\u56de\u767b\u5f55\u9875\u540e\u5373\u53ef\u767b\u5f55\u5176\u4ed6\u8d26\u53f7\u3002\n\n\u672c\u673a\u804a\u5929\u8bb0\u5f55\u4f1a\u6e05\u9664\uff0c\u4e91\u7aef\u7684\u79ef\u5206\u3001\u4f1a\u5458\u548c\u4f5c\u54c1\u90fd\u4fdd\u7559\u5728\u8d26\u53f7\u91cc\uff0c\u91cd\u65b0\u767b\u5f55\u5373\u53ef\u627e\u56de\u3002"),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
