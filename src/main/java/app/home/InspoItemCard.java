/*
 * Renders one entry of a lazy list as a 150 by 72 gradient tile that shows the item's zh text and
 * responds to clicks. renderItem receives the item scope, the index, the composer and the change
 * flags. It looks the item up in the list held by the items state and builds a clickable, padded
 * box around a single text. The click handler is remembered per item and per onClick, so the same
 * InspoClickAction instance is reused until one of those two changes.
 */
package app.home;

import click.ClickSource;

import app.collections.Intrinsics;

import com.garlerix.acc.data.InspoItem;

import compose.ComposeNode;
import compose.ComposeNodeFactories;
import compose.ComposeUi;
import compose.SetCompositeKeyHash;

import core.Unit;

import creation.InspoClickAction;

import dimens.FontSizes;

import font.FontWeight;

import functions.ClickAction;
import functions.Function4;
import functions.NavActions;

import graphics.Color;
import graphics.Colors;
import graphics.GradientBrush;

import java.util.List;

import keys.CompositeKeyHelper;

import layout.BoxKt;

import lazy.LazyItemScope;

import measure.MeasureFunction;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.MutableState;
import runtime.Remember;
import runtime.StateHolder;

import text.Text;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;

import util.Collections2;

public final class InspoItemCard implements Function4 {
    public final NavActions onClick;
    /**
     * Must hold a List longer than any index the lazy list passes in, because get(index) reads the
     * value current at composition time.
     */
    public final MutableState items;

    public InspoItemCard(NavActions onClick, MutableState items) {
        this.onClick = onClick;
        this.items = items;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter("$this$items", lazyItemScope);
        // If the caller left bits 0x30 unset, the index's own change state is merged in: 32 if it
        // changed, 16 if not. Skipping then requires flags & 0x91 to equal 144. With flags 128 and
        // an unchanged index, 128 | 16 = 144, so the tile is skipped when the composer allows it;
        // with a changed index, 160 & 0x91 is 128 and the tile renders.
        if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x91) == 144
                && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InspoItem item = (InspoItem) ((List) this.items.getValue()).get(index);
            // Gradient pairs, picked in turn by item position
            List gradients = Collections2.listOf(new List[]{Collections2.listOf(new Colors[]{new Colors(Color.fromValue(4287546876L)), new Colors(Color.fromValue(4292920316L))}), Collections2.listOf(new Colors[]{new Colors(Color.fromValue(4294947783L)), new Colors(Color.fromValue(4294957472L))}), Collections2.listOf(new Colors[]{new Colors(Color.fromValue(4288379893L)), new Colors(Color.fromValue(4291406335L))}), Collections2.listOf(new Colors[]{new Colors(Color.fromValue(4286905008L)), new Colors(Color.fromValue(4287615988L))})});
            // Gradient pairs repeat every four items: index 5 picks 5 % 4 = 1, the second pair.
            List list = (List) gradients.get(index % gradients.size());
            Modifier background = androidx.compose.foundation.BackgroundKtBridge.background(
                    androidx.compose.foundation.layout.SizeKtBridge.size(ModifierCompanion.INSTANCE, 150, 72),
                    new GradientBrush(list, null, 0L, 9187343241974906880L, 0), ClickSource.roundedShape(14), 4);
            // In this remember group the click action is rebuilt only when onClick or the item
            // changed, or when nothing has been stored yet; the new value is written back so later
            // passes reuse it.
            composer.startGroup(252591479);
            NavActions navActions = this.onClick;
            boolean changedInputs = composer.changed(navActions) | composer.changed(item);
            Object rememberedValue = composer.rememberedValue();
            if (changedInputs || rememberedValue == Remember.emptyMarker) {
                rememberedValue = new InspoClickAction(navActions, item, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            ClickAction clickAction = (ClickAction) rememberedValue;
            composer.endGroup(false);
            Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.clickable(background,
                    false, null, clickAction, 7), 12);
            MeasureFunction measurePolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false);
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
                CompositeKeyHelper.updateCompositeKey(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.set(ComposeNodeFactories.setModifier, composer, contentModifier);
            String zh = item.getZh();
            long fontSize = FontSizes.sp(12);
            Text.text(zh, null, Colors.unspecified, fontSize, null, FontWeight.medium, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, null, composer, 200064, 3120, 120786);
            // Closes the box node; the remember group was already closed with endGroup(false)
            // before the node was opened.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
