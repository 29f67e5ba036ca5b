/*
 * Draws one row of a conversation list: a 1-based rank, the agent's icon on a rounded,
 * accent-tinted background, a nested column holding the title and a subtitle, and a trailing
 * chevron in the secondary text color. The subtitle joins the agent's name and the conversation's
 * age. Two layout nodes are opened: an outer row that centers its children vertically, and an
 * inner column. The inner node must be ended before the chevron is emitted, so the chevron becomes
 * a child of the row and not of the column.
 */
package app.home;

import click.ClickSource;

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

import graphics.Colors;

import keys.CompositeKeyHelper;

import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnScope;
import layout.MeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SpacerKt;

import app.main.ChatConversation;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.StateHolder;

import text.Text;

import theme.ThemeColors;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;
import ui.VerticalAlignment;

public final class AgentListRow implements ComposableLambda {
    /**
     * Zero-based position; the rank shown is index + 1, so index 0 displays 1.
     */
    public final int index;
    public final AgentConfig config;
    /**
     * Supplies the title and the timestamp that the age text is computed from.
     */
    public final ChatConversation item;

    public AgentListRow(int index, AgentConfig config, ChatConversation item) {
        this.index = index;
        this.config = config;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same skip rule as the other composable lambdas: flags whose low two bits are 2
        // skip the body only when the composer reports isSkipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment centerVertically = Alignment.centerVertically;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The value 10 is used for the second padding argument, both spacer widths and the
            // icon's rounded shape, so changing it moves all four together.
            float spacing = 10;
            Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 12, spacing);
            RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48);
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
            // The setter references are kept in locals because the inner column node below reuses
            // them.
            SetCompositeKeyHash setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeHelpers.set(setMeasurePolicy, composer, rowMeasurePolicy);
            SetCompositeKeyHash setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposeHelpers.set(setLocalMap, composer, localMap);
            SetCompositeKeyHash setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHelper.updateCompositeKey(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            SetCompositeKeyHash setModifier = ComposeNodeFactories.setModifier;
            ComposeHelpers.set(setModifier, composer, contentModifier);
            String rank = String.valueOf(this.index + 1);
            long rankSize = FontSizes.sp(12);
            FontWeight rankWeight = FontWeight.normal;
            Text.text(rank, null, ThemeColors.primaryText(composer), rankSize, null, rankWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.width(modifier, spacing));
            AgentConfig agentConfig = config;
            String icon = agentConfig.getIcon();
            long iconSize = FontSizes.sp(16);
            Text.text(icon,
                    androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.background(modifier,
                    Colors.withAlpha(0.2F, ThemeColors.accent(composer)), ClickSource.roundedShape(spacing)), 6), 0L,
                    iconSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                    131060);
            SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.width(modifier, spacing));
            Modifier columnModifier = ColumnScope.defaultModifier();
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.center, composer, 0);
            int compositeKeyHash2 = composer.compositeKeyHash;
            StateHolder localMap2 = composer.localMap();
            Modifier contentModifier2 = ModifierHelper.materialize(composer, columnModifier);
            // Opens the inner column node inside the row node; the key hash and local map captured
            // just above belong to this node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(setMeasurePolicy, composer, measurePolicy);
            ComposeHelpers.set(setLocalMap, composer, localMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                CompositeKeyHelper.updateCompositeKey(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            ComposeHelpers.set(setModifier, composer, contentModifier2);
            ChatConversation chatConversation = this.item;
            String str = chatConversation.title;
            // An empty title falls back to the agent's name; a null title throws here, because
            // length() is called on it.
            Text.text(str.length() == 0 ? agentConfig.getName() : str, null, 0L, FontSizes.sp(14), null,
                    FontWeight.semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120,
                    120790);
            String name = agentConfig.getName();
            long timestamp = chatConversation.timestamp;
            // Age of the conversation in seconds, shown as relative time
            long elapsedSeconds = (System.currentTimeMillis() - timestamp) / 1000;
            // Buckets the age by whole seconds using integer division: under 60 gives a fixed
            // label, under 3600 gives minutes, under 86400 gives hours, under 172800 gives a fixed
            // day label, and anything larger gives days. For 7200 s the text is 7200 / 3600 = 2
            // with the hours suffix, and for 200000 s it is 200000 / 86400 = 2 days. A timestamp
            // in the future gives a negative age, which falls in the first bucket.
            String subtitle = name + " · " + (elapsedSeconds < 60L ? "刚刚"
                    : elapsedSeconds < 3600L ? elapsedSeconds / 60 + " 分钟前"
                    : elapsedSeconds < 86400L ? elapsedSeconds / 3600 + " 小时前"
                    : elapsedSeconds < 172800L ? "昨天" : elapsedSeconds / 86400 + " 天前");
            long subtitleSize = FontSizes.sp(11);
            Text.text(subtitle, null, ThemeColors.secondaryText(composer), subtitleSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // Ends the inner column, so the chevron that follows becomes a child of the row.
            composer.endGroup(true);
            long chevronColor = ThemeColors.secondaryText(composer);
            Text.text("›", null, chevronColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131066);
            // Ends the outer row node that was opened first.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
