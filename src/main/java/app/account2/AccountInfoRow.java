/*
 * Renders an account summary card: one padded layout node with top arrangement and start
 * alignment, holding a title at 18 sp, a spacer of height 6, a medium-weight subtitle at 13.5 sp
 * and a small value line at 10.5 sp. The five constructor values are captured once and read on
 * every composition. Only the value line's color depends on the theme; it is chosen by comparing
 * valueColor with the current highlight color. The node is created on first composition and reused
 * after that. Its measure policy, locals, key hash and modifier are applied in that order before
 * the children are emitted.
 */
package app.account2;

import layout.PaddingKt;
import layout.SizeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import functions.ComposableLambda;

import graphics.Colors;

import app.util.CompositeKeyHelper;

import layout.Arrangement;
import layout.BoxLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.SpacerKt;

import app.text.TextLabel;

import kotlin.jvm.functions.Function0;
import app.nodes.ComposeNodeFactories;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import font.FontWeight;

import theme.ThemeColors;

import ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.unit.TextUnitKt;

public final class AccountInfoRow implements ComposableLambda {
    public final String title;
    public final String subtitle;
    /**
     * Colors the subtitle directly, and also colors the value line at alpha 0.6 whenever
     * valueColor is not the highlight color.
     */
    public final long subtitleColor;
    public final String value;
    /**
     * Never painted itself; it only selects which of the two value-line colors is used.
     */
    public final long valueColor;

    public AccountInfoRow(String title, String subtitle, long subtitleColor, String value, long valueColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.value = value;
        this.valueColor = valueColor;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The body is skipped only when the low two changed bits equal 2, meaning the force bit is
        // clear, and the composer allows skipping. For example, changed 2 with skipping allowed
        // keeps the old output, while changed 3 always re-renders.
        if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = PaddingKt.padding(Modifier.Companion, 15);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 factory = ComposeNodeFactories.CONSTRUCTOR;
            // Must be balanced by the endNode at the end of this branch. On insertion a fresh node
            // comes from the factory; on recomposition the existing node is reused in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, localMap);
            Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            // The key hash is written only on first insertion or when the remembered value no
            // longer matches, so an unchanged key costs no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
            long titleSize = TextUnitKt.getSp(18);
            long subtitleColor = this.subtitleColor;
            long valueColor = this.valueColor;
            TextLabel.show(this.title, null, 0L, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            SpacerKt.spacer(composer, SizeKt.height(Modifier.Companion, 6));
            long subtitleSize = TextUnitKt.getSp(13.5d);
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.Medium;
            TextLabel.show(this.subtitle, null, subtitleColor, subtitleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.startReplaceGroup(-730486105);
            // Example: when valueColor equals this highlight, the value text takes onHighlight;
            // with any other valueColor and an opaque subtitleColor, the value text is
            // subtitleColor at alpha 0.6. These theme reads sit inside their own replace group,
            // which closes before the value label is emitted.
            long highlight = ThemeColors.highlight(composer);
            // The highlight color gets its own text color, others a faded subtitle color
            long valueTextColor = Colors.sameColor(valueColor, highlight) ? ThemeColors.onHighlight(composer) : Colors.withAlpha(0.6f, subtitleColor);
            composer.endReplaceGroup();
            TextLabel.show(this.value, null, valueTextColor, TextUnitKt.getSp(10.5d), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
