/*
 * Renders a rounded gradient banner for when the free daily quota is used up. It holds a weighted
 * text column, with the message and the number of points still missing, followed by a pill-shaped
 * recharge button. The layout is built directly with Compose node calls: a row node contains a
 * column node and then a box node, each opened, configured and closed in strict nesting order. The
 * missing-point count is read from the quota state during composition.
 */
package app.creation;

import java.util.List;

import com.garlerix.acc.data.QuotaResponse;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.text.TextLabel;

import app.font.FontWeight;

import app.functions.ClickAction;
import app.functions.ComposableLambda;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.Remember;

import app.modifiers.Alignment;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import modifiers.ModifierHelper;
import app.modifiers.VerticalAlignment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ProfileScreenKt;

import app.shape.ClickSource;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.graphics.ColorValues;
import app.graphics.Colors;
import app.graphics.GradientBrush;

import androidx.compose.ui.unit.TextUnitKt;

import layout.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowContentScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.BoxKt;

import nodes.ComposeNodeFactories;
import nodes.NodeConstructor;
import kotlin.jvm.functions.Function2;

import app.theme.ThemeColors;

import app.util.CompositeKeyHelper;

/**
 * maxPoints is compared against the quota's current points to compute the shortfall shown in the
 * text.
 */
public final class QuotaCard implements ComposableLambda {
    public final ClickAction onRecharge;
    public final String label;
    public final int maxPoints;
    public final State quota;

    public QuotaCard(ClickAction onRecharge, String label, int maxPoints, State quota) {
        this.onRecharge = onRecharge;
        this.label = label;
        this.maxPoints = maxPoints;
        this.quota = quota;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Compose skip check: when the two low bits of the changed argument equal 2 (for example 6
        // & 3 = 2) and the composer allows skipping, the previous output is kept. Any other value,
        // such as 3 or 7, re-emits the banner.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment verticalAlignment = Alignment.CenterVertically;
            Modifier modifier = Modifier.Companion;
            Colors[] gradientColors = new Colors[2];
            long primary = ThemeColors.primary(composer);
            gradientColors[0] = new Colors(primary);
            long secondary = ThemeColors.secondary(composer);
            gradientColors[1] = new Colors(secondary);
            // The gradient runs from the theme's primary color to its secondary color, both read
            // from the current composition.
            List gradientColorList = CollectionsKt.listOf(gradientColors);
            // end offset packs two infinite float coordinates
            Modifier background = androidx.compose.foundation.BackgroundKtBridge.background(modifier, new GradientBrush(gradientColorList, null, 0L, 9187343241974906880L, 0), ClickSource.roundedShape(16), 4);
            float horizontalPadding = 14;
            // The padding sits inside the background, so the gradient also fills the padded area;
            // the value 14 is reused for the button's padding further down.
            Modifier paddedBackground = androidx.compose.foundation.layout.PaddingKtBridge.padding(background, horizontalPadding, 10);

            // outer row node
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierHelper.materialize(composer, paddedBackground);
            NodeConstructor constructor = ComposeNodeFactories.constructor;
            // Node emission follows a fixed order. First start a reusable node, then create it on
            // first composition or reuse the existing one afterwards. Next set the measure policy,
            // locals, key hash and modifier, and only then emit the children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, rowMeasurePolicy);
            Function2 setLocalMap = ComposeNodeFactories.setLocals;
            ComposeHelpers.set(setLocalMap, composer, rowLocals);
            Function2 setCompositeKeyHash = ComposeNodeFactories.setKeyHash;
            // The compound key hash is written only on insert or when the remembered hash differs,
            // which avoids a redundant update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeHelpers.set(setModifier, composer, rowModifier);

            // message column node
            Modifier columnWeight = RowContentScope.weighted();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignment.Start, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierHelper.materialize(composer, columnWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposeHelpers.set(setLocalMap, composer, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.set(setModifier, composer, columnModifier);
            long lightColor = ColorValues.LIGHT;
            // The first text line is the fixed message that today's free quota is used up, shown
            // in medium weight at 13sp.
            TextLabel.show("今日免费额度已用完", null, lightColor, TextUnitKt.getSp(13), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            int points = ((QuotaResponse) this.quota.getValue()).getPoints();
            // The shortfall is maxPoints minus the current points, e.g. 30 - 12 = 18. Nothing
            // clamps it, so points above maxPoints put a negative number into the text.
            int missingPoints = this.maxPoints - points;
            TextLabel.show("再生成 1" + this.label + " 还差 " + missingPoints + " 积分 · 充 ¥6 立即可用", null, Colors.copy(0.85f, lightColor), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Closes the column node; the row stays open for the button.
            composer.endNode();

            // The replace group keeps the slot of the remembered action stable across
            // recompositions.
            composer.startReplaceGroup(-1090441753);
            ClickAction action = this.onRecharge;
            boolean actionChanged = composer.changed(action);
            Object next = composer.rememberedValue();
            // A new DelegatingAction is built only on first composition or when onRecharge
            // changes; otherwise the clickable modifier receives the same instance as before.
            if (actionChanged || next == Remember.EMPTY) {
                next = new DelegatingAction(action, 0);
                composer.updateRememberedValue(next);
            }
            ClickAction rechargeAction = (ClickAction) next;
            composer.endReplaceGroup();

            // recharge button box node
            Modifier buttonSource = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.background(ProfileScreenKt.withClickable(modifier, rechargeAction), lightColor, RoundedCornerShapeKt.getCircleShape()), horizontalPadding, 7);
            // Box content is aligned top-start, and minimum constraints are not propagated to it.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonModifier = ModifierHelper.materialize(composer, buttonSource);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, boxMeasurePolicy);
            ComposeHelpers.set(setLocalMap, composer, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                CompositeKeyHelper.updateKey(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.set(setModifier, composer, buttonModifier);
            // The button label uses the theme's primary color on the light pill, in bold at 12sp.
            TextLabel.show("去充值", null, ThemeColors.primary(composer), TextUnitKt.getSp(12), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.endNode();
            // The first endNode closes the box and the second closes the outer row, which balances
            // the three startReusableNode calls.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
