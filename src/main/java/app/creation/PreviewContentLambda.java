/*
 * Draws five unrelated pieces of screen content as composable lambdas, chosen by kind: a progress
 * block, a message row with a dismiss label, a row of NavItem entries, a full-screen video preview
 * with a close label, and a switch. payload and state are untyped, and each branch casts them to
 * what it needs, so a wrong pairing of kind and objects fails with ClassCastException at draw
 * time. Layout branches build nodes by hand, in this order: start a reusable node, create it when
 * inserting or reuse it otherwise, set its measure policy, local map, key hash and modifier, then
 * close it with endGroup(true). Click handlers are cached in remembered slots.
 */
package app.creation;

import app.account2.AccountComposables;
import app.account2.StateSetter;

import app.agent.AgentLambda;
import app.chat.AgentViewModel;

import app.main.AccountViewModel;

import app.ui.ConfigApplier;
import app.ui.MainScreenUtils;

import collections.Collections2;

import com.garlerix.acc.data.ApiKt;
import com.garlerix.acc.data.AssetItem;

import core.Unit;

import functions.ClickAction;
import functions.ComposableLambda;

import geometry.Shape;

import graphics.Color;
import graphics.Colors;

import hashing.CompositeKeyHelper;

import app.collections.Intrinsics;

import java.util.Iterator;
import java.util.List;

import layout.Arrangement;
import layout.BoxLayout;
import layout.BoxLayouts;
import layout.ColumnScope;
import layout.MeasurePolicy;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SpacerKt;
import layout.SwitchColors;

import material.ProgressIndicators;
import material.SwitchDefaults;
import material.SwitchKt;
import material.Text;

import measure.MeasureResult;

import navigation.NavItem;

import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUi;
import node.SetCompositeKeyHash;

import res.FontSizes;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.EmptyKey;
import runtime.MutableState;
import runtime.Remember;
import runtime.SelectionState;
import runtime.StateHolder;

import text.FontWeight;

import theme.ThemeColors;

import ui.Alignment;
import ui.BiasAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;
import ui.VerticalAlignment;

public final class PreviewContentLambda implements ComposableLambda {
    public final int kind;
    /**
     * Their meaning depends on kind. Kind 0 reads both as Strings, kind 1 a String and an
     * AgentViewModel, kind 2 a List of NavItem and a SelectionState, kind 3 an AssetItem and a
     * MutableState, and the default branch an AccountViewModel and a MutableState.
     */
    public final Object payload, state;

    public PreviewContentLambda(Object payload, int kind, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object invoke(Object changed_current, Object changed) {
        Shape shape = Color.rectangleShape;
        ModifierCompanion modifier = ModifierCompanion.instance;
        // emptyKey is the marker rememberedValue returns when nothing is stored in that slot yet.
        // Every remember block below compares against it to detect first composition.
        EmptyKey emptyKey = Remember.empty;
        Unit unit = Unit.instance;
        Object state = this.state;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) changed_current;
                // Only the low two flag bits are tested, because the content depends on the
                // payload and state fields rather than on arguments. When they equal 2 and the
                // composer allows skipping, the whole block is skipped.
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 16);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
                    // The compound key hash is read before the node starts, so it identifies this
                    // position. It is compared with the remembered value further down to decide
                    // whether the node's key must be rewritten.
                    int i = composer.compoundKeyHash;
                    StateHolder currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ModifierHelper.materialize(composer, paddedModifier);
                    ComposeUi.root.getClass();
                    ComposeNode applier = ComposeNodeFactories.constructor;
                    // On first insertion a fresh layout node is built from the factory. Otherwise
                    // the node already in this slot is reused, and the setters below only update
                    // it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    SetCompositeKeyHash apply = ComposeNodeFactories.setMeasurePolicy;
                    ComposeHelpers.set(apply, composer, measurePolicy);
                    apply = ComposeNodeFactories.setStateHolder;
                    ComposeHelpers.set(apply, composer, currentCompositionLocalMap);
                    apply = ComposeNodeFactories.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the stored value differs
                    // from i, so an unchanged position costs no update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        CompositeKeyHelper.updateCompositeKeyHash(i, composer, i, apply);
                    }
                    apply = ComposeNodeFactories.setModifier;
                    ComposeHelpers.set(apply, composer, materializedModifier);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    // This row opens before the outer node closes, so it nests inside it. The
                    // spinner, spacer and title sit side by side, centered vertically.
                    RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48);
                    int rowKeyHash = composer.compoundKeyHash;
                    StateHolder rowCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierHelper.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(ComposeNodeFactories.setMeasurePolicy, composer, rowMeasurePolicy);
                    ComposeHelpers.set(ComposeNodeFactories.setStateHolder, composer, rowCompositionLocalMap);
                    apply = ComposeNodeFactories.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        CompositeKeyHelper.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, apply);
                    }
                    ComposeHelpers.set(ComposeNodeFactories.setModifier, composer, rowModifier);
                    // A small 18-unit circular spinner in the theme's primary color leads the
                    // title.
                    ProgressIndicators.CircularProgressIndicator(androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 18), ThemeColors.primary(composer), 2, 0L, 0, composer, 390, 24);
                    SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 10));
                    // state supplies the bold 14 sp title, while payload supplies the 12 sp detail
                    // line drawn further down.
                    Text.text((String) state, null, 0L, FontSizes.sp(14), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                    // Closes the inner row. The spacer, bar and detail text that follow go into
                    // the outer node instead.
                    composer.endGroup(true);
                    SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 10));
                    // The bar fills the full width in the primary color, over a track of the
                    // secondary text color at 25% alpha.
                    ProgressIndicators.LinearProgressIndicator(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0f), ThemeColors.primary(composer), Colors.withAlpha(0.25f, ThemeColors.secondaryText(composer)), 0, 0.0f, composer, 6);
                    SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 8));
                    long fontSize = FontSizes.sp(12);
                    long textColor = ThemeColors.textColor(composer);
                    Text.text((String) payload, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the outer node. Each endGroup(true) here pairs with one
                    // startReusableNode above, and dropping either leaves the composer's group
                    // stack out of step.
                    composer.endGroup(true);
                }
                return unit;
            }
            // Kind 1 draws one padded row: the message, a weighted spacer, then a clickable
            // dismiss label.
            case 1: {
                Composer composer = (Composer) changed_current;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 12, 8);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48);
                    int i = composer.compoundKeyHash;
                    StateHolder currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ModifierHelper.materialize(composer, paddedModifier);
                    ComposeUi.root.getClass();
                    ComposeNode applier = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    SetCompositeKeyHash apply = ComposeNodeFactories.setMeasurePolicy;
                    ComposeHelpers.set(apply, composer, measurePolicy);
                    apply = ComposeNodeFactories.setStateHolder;
                    ComposeHelpers.set(apply, composer, currentCompositionLocalMap);
                    apply = ComposeNodeFactories.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        CompositeKeyHelper.updateCompositeKeyHash(i, composer, i, apply);
                    }
                    apply = ComposeNodeFactories.setModifier;
                    ComposeHelpers.set(apply, composer, materializedModifier);
                    // The message comes from payload, prefixed by one fixed symbol and a space.
                    // The same literal color value is used again for the dismiss label.
                    Text.text("\u274c ".concat((String) payload), null, Color.fromLong(4292232560L), FontSizes.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // The weighted spacer takes the free width, which pushes the dismiss label to
                    // the row's end.
                    SpacerKt.Spacer(composer, ColumnScope.weight());
                    long errorColor = Color.fromLong(4292232560L);
                    long fontSize = FontSizes.sp(12);
                    // The click handler lives in its own group. A new AgentLambda is built only on
                    // first composition or when a different view model instance arrives, so clicks
                    // reach the current view model.
                    composer.startGroup(1343471694);
                    AgentViewModel viewModel = (AgentViewModel) state;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (viewModelChanged || rememberedValue == emptyKey) {
                        rememberedValue = new AgentLambda(viewModel, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ClickAction clickAction = (ClickAction) rememberedValue;
                    composer.endGroup(false);
                    Text.text("\u77E5\u9053\u4E86", androidx.compose.foundation.BackgroundKtBridge.clickable(modifier, false, null, clickAction, 7), errorColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                    // Closes the row node. The handler group was already closed with
                    // endGroup(false), since it held no node.
                    composer.endGroup(true);
                }
                return unit;
            }
            // Kind 2 emits one NavItem per list entry, in list order, inside a full-width row.
            case 2: {
                Composer composer = (Composer) changed_current;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The background is applied before navigationBarsPadding, so the border color
                    // also spans the inset area beneath the items.
                    Modifier barModifier = SpacerKt.navigationBarsPadding(androidx.compose.foundation.BackgroundKtBridge.background(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0f), ThemeColors.borderColor(composer), shape));
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(barModifier, 0.0f, 10, 0.0f, 10, 5);
                    // spaceBetween places the first and last items at the edges and spreads the
                    // rest evenly between them.
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangement.spaceBetween, Alignment.top, composer, 6);
                    int i = composer.compoundKeyHash;
                    StateHolder currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ModifierHelper.materialize(composer, paddedModifier);
                    ComposeUi.root.getClass();
                    ComposeNode applier = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    SetCompositeKeyHash apply = ComposeNodeFactories.setMeasurePolicy;
                    ComposeHelpers.set(apply, composer, measurePolicy);
                    apply = ComposeNodeFactories.setStateHolder;
                    ComposeHelpers.set(apply, composer, currentCompositionLocalMap);
                    apply = ComposeNodeFactories.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        CompositeKeyHelper.updateCompositeKeyHash(i, composer, i, apply);
                    }
                    apply = ComposeNodeFactories.setModifier;
                    ComposeHelpers.set(apply, composer, materializedModifier);
                    // The loop gets its own group, so the number of entries can change between
                    // compositions without disturbing the groups around it.
                    composer.startGroup(-232921684);
                    Iterator iterator = ((List) payload).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and only grows, so it turns negative only after
                        // integer overflow. That case throws instead of yielding a wrong position.
                        if (index < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        NavItem navItem = (NavItem) next;
                        SelectionState selectionState = (SelectionState) state;
                        // An item is selected when its position equals selectedIndex(). For
                        // example, selectedIndex 2 marks only the third entry.
                        boolean selected = selectionState.selectedIndex() == index;
                        composer.startGroup(104095756);
                        // The single | makes both changed calls run every time. Each one records a
                        // value in its own slot, and short-circuiting would shift every slot after
                        // it.
                        boolean selectionChanged = composer.changed(selectionState) | composer.changedInt(index);
                        Object rememberedValue = composer.rememberedValue();
                        if (selectionChanged || rememberedValue == emptyKey) {
                            // Each entry's handler captures its own index and the shared
                            // SelectionState. It is rebuilt when either input changes.
                            rememberedValue = new SelectionLambda(index, selectionState, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ClickAction clickAction = (ClickAction) rememberedValue;
                        composer.endGroup(false);
                        MainScreenUtils.NavItem(navItem, selected, clickAction, composer, 0);
                        index = nextIndex;
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                }
                return unit;
            }
            // Kind 3 stacks the video and two overlay labels in one box that fills the screen.
            case 3: {
                Composer composer = (Composer) changed_current;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // FillWholeMaxSize plus the app background color and rectangleShape gives a
                    // full-screen surface behind the video.
                    Modifier backgroundModifier = androidx.compose.foundation.BackgroundKtBridge.background(androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize, Colors.background, shape);
                    BiasAlignment topStart = Alignment.topStart;
                    // This branch passes a box measure result aligned top-start in the slot where
                    // the other branches pass a measure policy.
                    MeasureResult measureResult = BoxLayouts.boxMeasure(topStart, false);
                    int i = composer.compoundKeyHash;
                    StateHolder currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ModifierHelper.materialize(composer, backgroundModifier);
                    ComposeUi.root.getClass();
                    ComposeNode applier = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    SetCompositeKeyHash apply = ComposeNodeFactories.setMeasurePolicy;
                    ComposeHelpers.set(apply, composer, measureResult);
                    apply = ComposeNodeFactories.setStateHolder;
                    ComposeHelpers.set(apply, composer, currentCompositionLocalMap);
                    apply = ComposeNodeFactories.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        CompositeKeyHelper.updateCompositeKeyHash(i, composer, i, apply);
                    }
                    apply = ComposeNodeFactories.setModifier;
                    ComposeHelpers.set(apply, composer, materializedModifier);
                    androidx.compose.foundation.layout.BoxScopeInstanceBridge boxScope = androidx.compose.foundation.layout.BoxScopeInstanceBridge.INSTANCE;
                    AssetItem assetItem = (AssetItem) payload;
                    // The path is built from the asset id before authedFileUrl is applied. For
                    // example, id 42 gives /api/assets/42/file.
                    String string = ApiKt.authedFileUrl("/api/assets/" + assetItem.getId() + "/file");
                    WorkshopComposables.VideoPreview(string, composer, 0);
                    // The label is pinned top-start and the close text top-end, each moved below
                    // the status bar. Both are emitted after the video, so they draw over it.
                    Modifier labelModifier = SpacerKt.statusBarsPadding(boxScope.align(modifier, topStart));
                    ConfigApplier.apply(androidx.compose.foundation.layout.PaddingKtBridge.padding(labelModifier, 16), "\u5185\u5BB9\u7531AI\u751F\u6210", true, composer, 432, 0);
                    long textColor = Colors.onPrimary;
                    long fontSize = FontSizes.sp(14);
                    Modifier closeModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(SpacerKt.statusBarsPadding(boxScope.align(modifier, Alignment.topEnd)), 16);
                    composer.startGroup(-481265731);
                    // Unlike the other remember blocks, this one has no change check. The
                    // StateSetter is built on first composition and reused afterwards, whichever
                    // state object arrives later.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyKey) {
                        rememberedValue = new StateSetter((MutableState) state, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ClickAction clickAction = (ClickAction) rememberedValue;
                    composer.endGroup(false);
                    // clickable is applied before the 8-unit padding, so the padding lies inside
                    // the touch area and enlarges it.
                    Text.text("\u2715 \u5173\u95ED", androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.clickable(closeModifier, false, null, clickAction, 7), 8), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                    composer.endGroup(true);
                }
                return unit;
            }
            // The default branch, taken by any kind above 3, draws a single switch with no layout
            // node of its own.
            default: {
                Composer composer = (Composer) changed_current;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The DispatchAction captures the view model and the MutableState. It is
                    // rebuilt only when the view model instance changes, not when state does.
                    composer.startGroup(1790666637);
                    AccountViewModel viewModel = (AccountViewModel) payload;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (viewModelChanged || rememberedValue == emptyKey) {
                        rememberedValue = new DispatchAction(viewModel, 10, (MutableState) state);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ClickAction clickAction = (ClickAction) rememberedValue;
                    composer.endGroup(false);
                    SwitchColors contentPadding = SwitchDefaults.contentPadding;
                    // The cached action goes in the first argument, and the switch colors come
                    // from the theme's surface color read through the composer.
                    SwitchKt.Switch(clickAction, null, false, null, SwitchDefaults.colors(ThemeColors.surfaceColor(composer), 0L, composer, 14), null, null, null, null, AccountComposables.exitSwitchWrapper, composer, 805306368, 494);
                }
                return unit;
            }
        }
    }
}
