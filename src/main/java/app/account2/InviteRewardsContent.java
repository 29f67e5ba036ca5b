/*
 * Emits one of seven small composable bodies chosen by kind, all tied to one MutableState whose
 * expected content depends on the kind. It holds an InviteResponse for the two stat columns, a
 * String for the two payment rows and a Boolean for the settings column. The cancel button and the
 * account row use it only as the target of a StateResetAction. Layout branches build nodes by
 * hand: start a node, create or reuse it, set measure policy, locals, key hash and modifier, emit
 * children, then end it. Each branch first checks whether the composer may skip it.
 */
package app.account2;

import app.text.TextLabel;
import material.Buttons;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import runtime.Remember;
import androidx.compose.runtime.CompositionLocalMap;

import com.garlerix.acc.data.InviteResponse;

import androidx.compose.ui.graphics.ColorKt;

import layout.BoxLayout;
import layout.ColumnScope;
import layout.RowLayout;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.Arrangement;

import font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;

import ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import app.nodes.ComposeNodeFactories;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.CompositeKeyHelper;

import androidx.compose.foundation.BackgroundKtBridge;
import layout.PaddingKt;
import layout.SizeKt;

import app.account.StateResetAction;
import kotlin.jvm.internal.Intrinsics;
import app.creation.TextUpdater;
import app.ui.ProfileScreenKt;

import kotlin.Unit;

import app.functions.ClickAction;
import functions.ComposableLambda;
import functions.NavActions;

import app.theme.ThemeColors;

public final class InviteRewardsContent implements ComposableLambda {

    public final int kind;
    /**
     * Typed loosely because each kind reads a different value from it; the caller must pass a
     * state holding the type its kind casts to, or that branch's cast fails.
     */
    public final MutableState inviteState;

    public InviteRewardsContent(MutableState inviteState, int kind) {
        this.kind = kind;
        this.inviteState = inviteState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer;
        int changed;
        Unit unit = Unit.INSTANCE;
        // The empty modifier that every layout branch starts from.
        Modifier modifier = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                // When the low two bits of changed equal 2 and the composer is skipping, nothing
                // is redrawn; any other value, such as 3, runs the body.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                composer.startReplaceGroup(1790680130);
                Object remembered = composer.rememberedValue();
                // Built once per slot and never rebuilt, so the action keeps the state captured on
                // first composition.
                if (remembered == Remember.empty) {
                    remembered = new StateResetAction(this.inviteState, 21);
                    composer.updateRememberedValue(remembered);
                }
                ClickAction onClick = (ClickAction) remembered;
                composer.endReplaceGroup();
                // A text button with fixed content from AccountComposables; a click applies
                // StateResetAction code 21 to the shared state.
                Buttons.textButton(onClick, null, false, null, null, null, null, null, null, AccountComposables.cancelWrapper, composer, 805306374, 510);
                return unit;
            }
            case 1: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Padding of 14 surrounds a column whose children are centred horizontally.
                Modifier padded = PaddingKt.padding(modifier, 14);
                androidx.compose.ui.Alignment.Horizontal alignment = Alignment.CenterHorizontally;
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, alignment, composer, 48);
                // Key hash, local map and materialized modifier are read before startNode and then
                // applied to the node once it is created or reused.
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                // startNode must be matched by endNode; createNode runs only on first insertion,
                // and later passes reuse the existing node.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
                ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, currentLocalMap);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                // The key hash is written only on insertion or when it differs from the remembered
                // value, which avoids an update on every pass.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                InviteResponse inviteResponse = (InviteResponse) this.inviteState.getValue();
                // A null InviteResponse shows 0, so the column renders before data arrives;
                // otherwise getCount becomes text, so 7 shows as "7".
                TextLabel.show(String.valueOf(inviteResponse != null ? inviteResponse.getCount() : 0), null, 0L, TextUnitKt.getSp(22), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                // Caption under the number, in the secondary theme color at 12 sp.
                TextLabel.show("已邀请", null, ThemeColors.textSecondary(composer), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // Closes the column node opened above, whose children are the two texts.
                composer.endNode();
                return unit;
            }
            case 2: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Same layout as kind 1, but the number comes from getPoints and is drawn in the
                // primary text color.
                Modifier padded = PaddingKt.padding(modifier, 14);
                androidx.compose.ui.Alignment.Horizontal alignment = Alignment.CenterHorizontally;
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, alignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
                ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, currentLocalMap);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                InviteResponse inviteResponse = (InviteResponse) this.inviteState.getValue();
                // A null response shows 0 here as well.
                TextLabel.show(String.valueOf(inviteResponse != null ? inviteResponse.getPoints() : 0), null, ThemeColors.textPrimary(composer), TextUnitKt.getSp(22), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                TextLabel.show("累计积分", null, ThemeColors.textSecondary(composer), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.endNode();
                return unit;
            }
            case 3: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                androidx.compose.ui.Alignment.Vertical alignment = Alignment.CenterVertically;
                // A row padded with 16 and 15 whose children are centred on the vertical axis.
                Modifier padded = PaddingKt.padding(modifier, 16, 15);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, alignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, rowPolicy);
                ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, currentLocalMap);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                // Icon at 17 sp, a fixed gap 10 wide, then the bold label in the tertiary color.
                TextLabel.show("💙", null, 0L, TextUnitKt.getSp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                SpacerKt.Spacer(composer, SizeKt.width(modifier, 10));
                TextLabel.show("支付宝", null, ThemeColors.textTertiary(composer), TextUnitKt.getSp(14), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                // A spacer built from ColumnScope.weightModifier separates the label from the
                // optional dot.
                SpacerKt.Spacer(composer, ColumnScope.weightModifier());
                // The dot has its own replace group, so adding or removing it does not shift the
                // slots of anything after it.
                composer.startReplaceGroup(-142506608);
                // Marks the currently selected payment method
                if (Intrinsics.areEqual((String) this.inviteState.getValue(), "alipay")) {
                    TextLabel.show("●", null, ThemeColors.textPrimary(composer), 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
                }
                composer.endReplaceGroup();
                // The group closes before the row node, in reverse order of opening.
                composer.endNode();
                return unit;
            }
            case 4: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                androidx.compose.ui.Alignment.Vertical alignment = Alignment.CenterVertically;
                // Same row as kind 3, with a different icon, label, group key and literal to
                // match.
                Modifier padded = PaddingKt.padding(modifier, 16, 15);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, alignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, rowPolicy);
                ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, currentLocalMap);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                TextLabel.show("💚", null, 0L, TextUnitKt.getSp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                SpacerKt.Spacer(composer, SizeKt.width(modifier, 10));
                TextLabel.show("微信支付", null, ThemeColors.textTertiary(composer), TextUnitKt.getSp(14), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                SpacerKt.Spacer(composer, ColumnScope.weightModifier());
                composer.startReplaceGroup(-142473684);
                // Marks the currently selected payment method
                if (Intrinsics.areEqual((String) this.inviteState.getValue(), "wx")) {
                    TextLabel.show("●", null, ThemeColors.textPrimary(composer), 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
                }
                composer.endReplaceGroup();
                composer.endNode();
                return unit;
            }
            case 5: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The outer column has no padding and is top-arranged and start-aligned; it holds
                // the clickable row opened below.
                MeasurePolicy columnPolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                int columnKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The node setters are kept in locals so the nested row can reuse them together
                // with the same constructor.
                Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                Function2 setResolvedLocalMap = ComposeNodeFactories.SET_LOCALS;
                ComposeHelpers.set(setResolvedLocalMap, composer, columnLocalMap);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                    CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                }
                Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                ComposeHelpers.set(setModifier, composer, materializedColumn);
                androidx.compose.ui.Alignment.Vertical alignment = Alignment.CenterVertically;
                // The row modifier chain is full width, then clickable, then padding 14, so the
                // padding lies inside the clickable area.
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                composer.startReplaceGroup(-1903207571);
                Object remembered = composer.rememberedValue();
                if (remembered == Remember.empty) {
                    // Created once per slot; a click on the row applies StateResetAction code 22
                    // to the shared state.
                    remembered = new StateResetAction(this.inviteState, 22);
                    composer.updateRememberedValue(remembered);
                }
                ClickAction onClick = (ClickAction) remembered;
                composer.endReplaceGroup();
                Modifier clickable = BackgroundKtBridge.clickable(fullWidth, false, null, onClick, 7);
                float rowPadding = 14;
                Modifier padded = PaddingKt.padding(clickable, rowPadding, rowPadding);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, alignment, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, padded);
                // Opened while the column node is still open, so the row becomes the column's
                // child.
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(setMeasurePolicy, composer, rowPolicy);
                ComposeHelpers.set(setResolvedLocalMap, composer, rowLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(setModifier, composer, materializedRow);
                long titleSize = TextUnitKt.getSp(14);
                // The title color is built from a fixed packed constant, unlike the subtitle,
                // which uses the theme.
                long warningColor = ColorKt.Color(4294924890L);
                // The title takes the weighted modifier, and the subtitle follows it in the same
                // row.
                TextLabel.show("注销账号", ColumnScope.weightModifier(), warningColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                TextLabel.show("永久删除全部数据 ›", null, ThemeColors.textSecondary(composer), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // Two endNode calls close the row first and then the outer column, matching the
                // nesting opened above.
                composer.endNode();
                composer.endNode();
                return unit;
            }
            default: {
                composer = (Composer) composerValue;
                changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                MeasurePolicy columnPolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, columnPolicy);
                ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, currentLocalMap);
                Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                // Appearance settings and a divider come before the toggle, all inside one column.
                ProfileScreenKt.AppearanceSettings(0, composer);
                ProfileScreenKt.showDivider(0, composer);
                MutableState toggleState = this.inviteState;
                // Here the state must hold a non-null Boolean, which is unboxed directly as the
                // toggle's checked value.
                boolean checked = (Boolean) toggleState.getValue();
                composer.startReplaceGroup(-1903184384);
                Object remembered = composer.rememberedValue();
                if (remembered == Remember.empty) {
                    // The handler wraps the same state with code 12 and is remembered once, so the
                    // checked value and the handler start from the same state object.
                    remembered = new TextUpdater(toggleState, 12);
                    composer.updateRememberedValue(remembered);
                }
                NavActions onToggle = (NavActions) remembered;
                composer.endReplaceGroup();
                // The toggle receives the current value and the remembered handler.
                ProfileScreenKt.NotificationToggle(checked, onToggle, composer, 390);
                composer.endNode();
                return unit;
            }
        }
    }
}
