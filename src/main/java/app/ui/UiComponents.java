package app.ui;

import app.account.CountdownEffect;
import app.account.LinkClickAction;
import app.account.SendCodeAction;
import app.account.ViewEffect;
import app.click.CornerShapes;
import app.collections.Checks;
import app.compose.ComposeHelpers;
import app.compose.Remember;
import app.compose.StatePolicy;
import app.config.AnnotatedBuilder;
import app.config.SpanFormat;
import app.config.TextStyleSpec;
import app.creation.TabItemUpdate;
import app.font.TextWeight;
import app.graphics.ColorValues;
import app.graphics.Paints;
import app.lambda.LambdaFactory;
import app.layout.Arrangements;
import app.layout.BoxMeasure;
import app.layout.ColumnLayout;
import app.layout.InsetSides;
import app.layout.LayoutHelpers;
import app.layout.RowLayout;
import app.layout.SpacedArrangement;
import app.layout.SpacingAnchor;
import app.main.AccountViewModel;
import app.modifier.AlignmentSpec;
import app.modifier.EmptyModifier;
import app.modifier.ModifierHelper;
import app.functions.ClickAction;
import app.navigation.EffectBlock;
import app.functions.NavActions;
import app.nodes.ComposeNodeFactories;
import app.nodes.ComposeUi;
import app.state.GroupSlots;
import app.state.InputOptions;
import app.state.LinkText;
import app.style.Decoration;
import androidx.compose.material3.ButtonColors;
import app.text.ButtonStyles;
import app.text.Buttons;
import app.text.InputField;
import app.text.TextDefaults;
import app.text.TextLabel;
import app.theme.ThemeColors;
import app.transform.HiddenInputTransform;
import app.transform.InputTransform;
import app.transform.InputTransforms;
import app.typography.FontSizes;
import app.util.CompositeKeyHelper;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.account.AccountDialogContent;
import app.account.AgreementText;
import app.account.FormResetAction;
import app.account.LoginAction;
import app.account.StateResetAction;
import app.account.VerifyCodeButton;
import app.creation.TextUpdater;
import app.main.HomeComposeLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Decompiled Compose code, kept in its form. Composer, Modifier, MutableState, MeasurePolicy and the
 * other library types are the real ones (their calls renamed to the real members, e.g. startKeyed ->
 * startReplaceGroup, endKeyed(false/true) -> endReplaceGroup()/endNode()); every invented static
 * name (ThemeColors, TextLabel, LayoutHelpers, c_2, a_2, ...) is a Kotlin bridge under that name in
 * its package, forwarding to the real API; missing app classes are joined to the existing ones
 * with the same arguments (TabSelectAction = FormResetAction, FlagToggle = StateResetAction,
 * ButtonLabel = VerifyCodeButton, SubmitAction = LoginAction, StateSetter = TextUpdater,
 * PlaceholderLabel = AccountDialogContent, LabeledTextFieldUpdate = AgreementText,
 * ScreenUpdate = HomeComposeLambda).
 */
public abstract class UiComponents {

    public static final void LabeledTextField(String value, String label, int keyboardType, boolean masked,
            NavActions onValueChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(78471179);
        int dirty;
        // Each parameter owns a 3-bit slot in changed. When the caller left it undetermined (bits
        // 0), this asks the composer and records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(keyboardType) ? 256 : 128;
        }
        // Defaults bit 8 means masked was not supplied. Its slot is forced to the static value
        // 0xc00 and the value is replaced by false below.
        int maskedDefault = defaults & 8;
        if (maskedDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(masked) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onValueChange) ? 16384 : 8192) : dirty;
        // 0x2493 picks the low bit of each of the five slots, and 9362 is the pattern where every
        // slot reads "same". Only then may the group be skipped.
        if ((flags & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (maskedDefault != 0) {
                masked = false;
            }
            InputTransform transform = masked ? new HiddenInputTransform() : InputTransforms.NONE;
            InputOptions options = new InputOptions(keyboardType, 123);
            Modifier fieldModifier = androidx.compose.foundation.layout.c_2.b(EmptyModifier.INSTANCE, 1.0F);
            Shape shape = CornerShapes.rounded(16);
            TextDefaults textDefaults = TextDefaults.Default;
            long focusedText = ThemeColors.primary(composer);
            long unfocusedText = ThemeColors.primary(composer);
            long cursor = ThemeColors.accent(composer);
            long unfocusedBorder = ThemeColors.outline(composer);
            TextFieldColors colors = TextDefaults.colors(focusedText, unfocusedText, ThemeColors.surface(composer),
                    ThemeColors.surface(composer), ThemeColors.accent(composer), cursor, unfocusedBorder, composer,
                    2147477196);
            // The mask forwards the value bits unchanged, shifts the onValueChange bits (slot 5,
            // bits 12-14) down by 9 into the second-parameter slot, and ORs in fixed static bits
            // for the other arguments.
            InputField.draw(value, onValueChange, fieldModifier, false, false, null, null,
                    LambdaFactory.create(326992644, new AccountDialogContent(label, 0), composer), null, null, null,
                    null, null, false, transform, options, null, true, 0, 0, null, shape, colors, composer,
                    flags & 0xe | 0xc00180 | flags >> 9 & 0x70, 12582912, 0, 1916792);
        }
        // A non-null scope means this call can be re-run alone. The update block captures the
        // original arguments and flags so recomposition replays it with the same inputs.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new AgreementText(value, label, keyboardType, masked, onValueChange, changed,
                    defaults));
        }
    }

    public static final void LoginScreen(AccountViewModel account, Composer composer, int changed) {
        composer.startRestartGroup(-1474004222);
        // Only account is tracked: if its slot reads "same" (low bits 2) the whole screen may be
        // skipped.
        if ((((changed & 6) == 0 ? (composer.changedInstance(account) ? 4 : 2) | changed : changed) & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(1680849226);
            Object tabSlot = composer.rememberedValue();
            Object empty = Remember.Empty;
            SnapshotMutationPolicy policy = StatePolicy.STATE_POLICY;
            if (tabSlot == empty) {
                // The tab index runs 0..2: phone login, email login and registration. Index 0
                // shows the phone fields, and anything else shows email and password.
                tabSlot = ComposeHelpers.rememberState(0, policy);
                composer.updateRememberedValue(tabSlot);
            }
            MutableState selectedTab = (MutableState) tabSlot;
            Object phoneSlot = GroupSlots.cached(1680851595, composer, false);
            if (phoneSlot == empty) {
                phoneSlot = ComposeHelpers.rememberState("", policy);
                composer.updateRememberedValue(phoneSlot);
            }
            MutableState phone = (MutableState) phoneSlot;
            Object codeSlot = GroupSlots.cached(1680853227, composer, false);
            if (codeSlot == empty) {
                codeSlot = ComposeHelpers.rememberState("", policy);
                composer.updateRememberedValue(codeSlot);
            }
            MutableState smsCode = (MutableState) codeSlot;
            Object sendingSlot = GroupSlots.cached(1680854990, composer, false);
            if (sendingSlot == empty) {
                sendingSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateRememberedValue(sendingSlot);
            }
            MutableState sendingCode = (MutableState) sendingSlot;
            Object countdownSlot = GroupSlots.cached(1680856778, composer, false);
            if (countdownSlot == empty) {
                countdownSlot = ComposeHelpers.rememberState(0, policy);
                composer.updateRememberedValue(countdownSlot);
            }
            MutableState countdown = (MutableState) countdownSlot;
            Object emailSlot = GroupSlots.cached(1680858315, composer, false);
            if (emailSlot == empty) {
                emailSlot = ComposeHelpers.rememberState("", policy);
                composer.updateRememberedValue(emailSlot);
            }
            MutableState email = (MutableState) emailSlot;
            Object passwordSlot = GroupSlots.cached(1680859979, composer, false);
            if (passwordSlot == empty) {
                passwordSlot = ComposeHelpers.rememberState("", policy);
                composer.updateRememberedValue(passwordSlot);
            }
            MutableState password = (MutableState) passwordSlot;
            Object submittingSlot = GroupSlots.cached(1680861614, composer, false);
            if (submittingSlot == empty) {
                submittingSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateRememberedValue(submittingSlot);
            }
            MutableState submitting = (MutableState) submittingSlot;
            Object errorSlot = GroupSlots.cached(1680863286, composer, false);
            if (errorSlot == empty) {
                errorSlot = ComposeHelpers.rememberState(null, policy);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorMessage = (MutableState) errorSlot;
            Object agreedSlot = GroupSlots.cached(1680865230, composer, false);
            if (agreedSlot == empty) {
                agreedSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateRememberedValue(agreedSlot);
            }
            MutableState agreed = (MutableState) agreedSlot;
            composer.endReplaceGroup();
            // The countdown value is the effect key, so the tick effect restarts whenever the
            // countdown changes.
            Integer countdownKey = ((Number) countdown.getValue()).intValue();
            composer.startReplaceGroup(1680869600);
            Object tickSlot = composer.rememberedValue();
            if (tickSlot == empty) {
                tickSlot = new CountdownEffect(countdown, null);
                composer.updateRememberedValue(tickSlot);
            }
            EffectBlock tick = (EffectBlock) tickSlot;
            composer.endReplaceGroup();
            ComposeHelpers.runEffect(tick, composer, countdownKey);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1680876042);
            boolean viewChanged = composer.changedInstance(view);
            Object viewSlot = composer.rememberedValue();
            // The view effect is recreated when the host view changes.
            if (viewChanged || viewSlot == empty) {
                viewSlot = new ViewEffect(0, view);
                composer.updateRememberedValue(viewSlot);
            }
            NavActions viewEffect = (NavActions) viewSlot;
            composer.endReplaceGroup();
            ComposeHelpers.attachHandler(unit, viewEffect, composer);
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier fill = androidx.compose.foundation.layout.c_2.b;
            Modifier background = androidx.compose.foundation.a_2.b(fill, ThemeColors.background(composer),
                    Paints.RECTANGLE);
            Alignment topStart = AlignmentSpec.TOP_START;
            MeasurePolicy rootPolicy = BoxMeasure.forAlignment(topStart, false);
            int rootKey = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ModifierHelper.materialize(composer, background);
            ComposeUi.Companion.getClass();
            Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeHelpers.setValue(setPolicy, composer, rootPolicy);
            Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
            ComposeHelpers.setValue(setLocals, composer, rootLocals);
            Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), rootKey)) {
                CompositeKeyHelper.updateKey(rootKey, composer, rootKey, setKeyHash);
            }
            Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposeHelpers.setValue(setModifier, composer, rootModifier);
            Modifier scrolling = UiWidgets.verticalScroll(
                    ModifierHelper.withInsets(LayoutHelpers.topInsets(fill), new InsetSides(3, 0)),
                    UiWidgets.rememberScroll(composer));
            float horizontalPadding = 28;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.j(scrolling, horizontalPadding, 0.0F,
                    2);
            MeasurePolicy columnPolicy = ColumnLayout.measure(Arrangements.TOP, AlignmentSpec.START, composer,
                    0);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierHelper.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, columnPolicy);
            ComposeHelpers.setValue(setLocals, composer, columnLocals);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), columnKey)) {
                CompositeKeyHelper.updateKey(columnKey, composer, columnKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, columnMaterialized);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, horizontalPadding));
            Alignment.Vertical rowTop = AlignmentSpec.TOP;
            Arrangement.Horizontal start = Arrangements.START;
            MeasurePolicy brandPolicy = RowLayout.measure(start, rowTop, composer, 48);
            int brandKey = composer.getCompoundKeyHash();
            CompositionLocalMap brandLocals = composer.getCurrentCompositionLocalMap();
            Modifier brandMaterialized = ModifierHelper.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, brandPolicy);
            ComposeHelpers.setValue(setLocals, composer, brandLocals);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), brandKey)) {
                CompositeKeyHelper.updateKey(brandKey, composer, brandKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, brandMaterialized);
            TextLabel.show("\ud83c\udf19", null, 0L, FontSizes.sp(22), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3078, 0, 131062);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.a_2.h(emptyModifier, 4));
            long titleColor = ThemeColors.primary(composer);
            long titleSize = FontSizes.sp(17);
            FontWeight bold = TextWeight.BOLD;
            TextLabel.show("\u6674\u7a7a\u5c4b", null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 64));
            TextLabel.show("WELCOME", null, ThemeColors.accent(composer), FontSizes.sp(12), null, bold, null,
                    FontSizes.sp(4), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            float gap = 10;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, gap));
            long headlineColor = ThemeColors.primary(composer);
            long headlineSize = FontSizes.sp(34);
            FontWeight heavy = TextWeight.HEAVY;
            TextLabel.show("\u4f60\u7684 AI \u4e50\u56ed\uff0c", null, headlineColor, headlineSize, null, heavy, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            TextLabel.show("\u5f00\u95e8\u4e86.", null, ThemeColors.accent(composer), FontSizes.sp(34), null, heavy,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            float sectionGap = 14;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, sectionGap));
            TextLabel.show("\u5199\u6587\u6848 \u00b7 \u753b\u6d77\u62a5 \u00b7 \u51fa\u811a\u672c \u00b7 \u505a\u89c6\u9891\n\u4e00\u4e2a\u4e50\u56ed\uff0c\u5168\u90e8\u641e\u5b9a",
                    null, ThemeColors.muted(composer), FontSizes.sp(14), null, null, null, 0L, null, null,
                    FontSizes.sp(21), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 40));
            Modifier tabsModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
            SpacingAnchor anchor = new SpacingAnchor(2, 1);
            SpacedArrangement tabSpacing = new SpacedArrangement(gap, anchor);
            Alignment.Vertical centerVertically = AlignmentSpec.CENTER_VERTICALLY;
            MeasurePolicy tabsPolicy = RowLayout.measure(tabSpacing, centerVertically, composer, 6);
            int tabsKey = composer.getCompoundKeyHash();
            CompositionLocalMap tabsLocals = composer.getCurrentCompositionLocalMap();
            Modifier tabsMaterialized = ModifierHelper.materialize(composer, tabsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, tabsPolicy);
            ComposeHelpers.setValue(setLocals, composer, tabsLocals);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), tabsKey)) {
                CompositeKeyHelper.updateKey(tabsKey, composer, tabsKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, tabsMaterialized);
            boolean phoneSelected = ((Number) selectedTab.getValue()).intValue() == 0;
            composer.startReplaceGroup(-1438947258);
            Object phoneTabSlot = composer.rememberedValue();
            if (phoneTabSlot == empty) {
                // Selecting a tab also receives errorMessage, so it can act on the shown error.
                phoneTabSlot = new FormResetAction(selectedTab, errorMessage, 0);
                composer.updateRememberedValue(phoneTabSlot);
            }
            ClickAction selectPhone = (ClickAction) phoneTabSlot;
            composer.endReplaceGroup();
            TabItem("\u624b\u673a\u53f7\u767b\u5f55", phoneSelected, selectPhone, composer, 390);
            boolean emailSelected = ((Number) selectedTab.getValue()).intValue() == 1;
            composer.startReplaceGroup(-1438944698);
            Object emailTabSlot = composer.rememberedValue();
            if (emailTabSlot == empty) {
                emailTabSlot = new FormResetAction(selectedTab, errorMessage, 1);
                composer.updateRememberedValue(emailTabSlot);
            }
            ClickAction selectEmail = (ClickAction) emailTabSlot;
            composer.endReplaceGroup();
            TabItem("\u90ae\u7bb1\u767b\u5f55", emailSelected, selectEmail, composer, 390);
            boolean registerSelected = ((Number) selectedTab.getValue()).intValue() == 2;
            composer.startReplaceGroup(-1438942138);
            Object registerTabSlot = composer.rememberedValue();
            if (registerTabSlot == empty) {
                registerTabSlot = new FormResetAction(selectedTab, errorMessage, 2);
                composer.updateRememberedValue(registerTabSlot);
            }
            ClickAction selectRegister = (ClickAction) registerTabSlot;
            composer.endReplaceGroup();
            TabItem("\u90ae\u7bb1\u6ce8\u518c", registerSelected, selectRegister, composer, 390);
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 26));
            if (((Number) selectedTab.getValue()).intValue() == 0) {
                composer.startReplaceGroup(-413847865);
                String phoneValue = (String) phone.getValue();
                composer.startReplaceGroup(-1953008745);
                Object phoneInputSlot = composer.rememberedValue();
                if (phoneInputSlot == empty) {
                    phoneInputSlot = new TextUpdater(phone, 3);
                    composer.updateRememberedValue(phoneInputSlot);
                }
                NavActions onPhoneChange = (NavActions) phoneInputSlot;
                composer.endReplaceGroup();
                // The flags 25008 mark all arguments static or known, and defaults 8 leaves masked
                // as false.
                LabeledTextField(phoneValue, "\u624b\u673a\u53f7", 4, false, onPhoneChange, composer, 25008, 8);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, sectionGap));
                Modifier codeRowModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
                MeasurePolicy codeRowPolicy = RowLayout.measure(start, rowTop, composer, 48);
                int codeRowKey = composer.getCompoundKeyHash();
                CompositionLocalMap codeRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier codeRowMaterialized = ModifierHelper.materialize(composer, codeRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setValue(setPolicy, composer, codeRowPolicy);
                ComposeHelpers.setValue(setLocals, composer, codeRowLocals);
                if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), codeRowKey)) {
                    CompositeKeyHelper.updateKey(codeRowKey, composer, codeRowKey, setKeyHash);
                }
                ComposeHelpers.setValue(setModifier, composer, codeRowMaterialized);
                Modifier weighted = RowScopeInstance.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0F, true);
                MeasurePolicy codeBoxPolicy = BoxMeasure.forAlignment(topStart, false);
                int codeBoxKey = composer.getCompoundKeyHash();
                CompositionLocalMap codeBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier codeBoxMaterialized = ModifierHelper.materialize(composer, weighted);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setValue(setPolicy, composer, codeBoxPolicy);
                ComposeHelpers.setValue(setLocals, composer, codeBoxLocals);
                if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), codeBoxKey)) {
                    CompositeKeyHelper.updateKey(codeBoxKey, composer, codeBoxKey, setKeyHash);
                }
                ComposeHelpers.setValue(setModifier, composer, codeBoxMaterialized);
                String codeValue = (String) smsCode.getValue();
                composer.startReplaceGroup(514365014);
                Object codeInputSlot = composer.rememberedValue();
                if (codeInputSlot == empty) {
                    codeInputSlot = new TextUpdater(smsCode, 4);
                    composer.updateRememberedValue(codeInputSlot);
                }
                NavActions onCodeChange = (NavActions) codeInputSlot;
                composer.endReplaceGroup();
                LabeledTextField(codeValue, "\u77ed\u4fe1\u9a8c\u8bc1\u7801", 8, false, onCodeChange, composer, 25008,
                        8);
                composer.endNode();
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.a_2.h(emptyModifier, 6));
                // The send button is enabled only when the countdown is zero and no send is in
                // flight.
                boolean canSend = ((Number) countdown.getValue()).intValue() == 0
                        && !(Boolean) sendingCode.getValue();
                Shape sendShape = CornerShapes.rounded(16);
                PaddingValues sendPadding = ButtonStyles.contentPadding;
                ButtonColors sendColors = ButtonStyles.colors(ThemeColors.accent(composer),
                        ColorValues.withAlpha(0.45F, ThemeColors.accent(composer)), composer, 10);
                Modifier sendModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 56);
                composer.startReplaceGroup(-1438906977);
                // The send action captures context and account. It is rebuilt when either
                // reference changes, and otherwise the remembered instance with the same state
                // holders is kept.
                boolean sendInvalid = composer.changedInstance(context) | composer.changedInstance(account);
                Object sendSlot = composer.rememberedValue();
                if (sendInvalid || sendSlot == empty) {
                    SendCodeAction send = new SendCodeAction(context, account, countdown, sendingCode, errorMessage,
                            agreed, phone, smsCode);
                    composer.updateRememberedValue(send);
                    sendSlot = send;
                }
                ClickAction onSend = (ClickAction) sendSlot;
                composer.endReplaceGroup();
                Buttons.button(onSend, sendModifier, canSend, sendShape, sendColors, null, null, null, null,
                        LambdaFactory.create(-1357269907, new VerifyCodeButton(sendingCode, countdown, 0), composer),
                        composer, 805306416, 480);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-410733915);
                String emailValue = (String) email.getValue();
                composer.startReplaceGroup(-1952905800);
                Object emailInputSlot = composer.rememberedValue();
                if (emailInputSlot == empty) {
                    emailInputSlot = new TextUpdater(email, 1);
                    composer.updateRememberedValue(emailInputSlot);
                }
                NavActions onEmailChange = (NavActions) emailInputSlot;
                composer.endReplaceGroup();
                LabeledTextField(emailValue, "\u90ae\u7bb1", 6, false, onEmailChange, composer, 25008, 8);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, sectionGap));
                String passwordValue = (String) password.getValue();
                composer.startReplaceGroup(-1952896645);
                Object passwordInputSlot = composer.rememberedValue();
                if (passwordInputSlot == empty) {
                    passwordInputSlot = new TextUpdater(password, 2);
                    composer.updateRememberedValue(passwordInputSlot);
                }
                NavActions onPasswordChange = (NavActions) passwordInputSlot;
                composer.endReplaceGroup();
                // The password field is the only masked input. Defaults 0 means the passed true is
                // used.
                LabeledTextField(passwordValue, "\u5bc6\u7801", 7, true, onPasswordChange, composer, 28080, 0);
                composer.endReplaceGroup();
            }
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, gap));
            String error = (String) errorMessage.getValue();
            composer.startReplaceGroup(-1952893495);
            if (error != null) {
                TextLabel.show(error, null, ThemeColors.error(composer), FontSizes.sp(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 6));
            }
            composer.endReplaceGroup();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, gap));
            boolean canSubmit = !(Boolean) submitting.getValue();
            Modifier submitModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F), 54);
            Shape submitShape = CornerShapes.rounded(27);
            PaddingValues submitPadding = ButtonStyles.contentPadding;
            ButtonColors submitColors = ButtonStyles.colors(ThemeColors.primary(composer),
                    ColorValues.withAlpha(0.45F, ThemeColors.primary(composer)), composer, 10);
            composer.startReplaceGroup(-1952883647);
            boolean submitInvalid = composer.changedInstance(context) | composer.changedInstance(account);
            Object submitSlot = composer.rememberedValue();
            // The submit action captures every input state plus agreed and selectedTab, so it can
            // read whichever tab's fields are active.
            if (submitInvalid || submitSlot == empty) {
                LoginAction submit = new LoginAction(context, account, submitting, errorMessage, agreed,
                        selectedTab, phone, smsCode, email, password);
                composer.updateRememberedValue(submit);
                submitSlot = submit;
            }
            ClickAction onSubmit = (ClickAction) submitSlot;
            composer.endReplaceGroup();
            Buttons.button(onSubmit, submitModifier, canSubmit, submitShape, submitColors, null, null, null, null,
                    LambdaFactory.create(-2135549202, new VerifyCodeButton(submitting, selectedTab, 1), composer),
                    composer, 805306416, 480);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 22));
            float bottomGap = 24;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, bottomGap));
            composer.startReplaceGroup(-1952782000);
            AnnotatedBuilder builder = new AnnotatedBuilder();
            builder.append("\u5df2\u9605\u8bfb\u5e76\u540c\u610f");
            builder.pushTag("https://app.example/terms");
            long termsColor = ThemeColors.accent(composer);
            TextDecoration underline = Decoration.UNDERLINE;
            // pushStyle returns an index. popTo in the finally block closes the style even if
            // append throws, and pop then closes the tag pushed before it.
            int termsStyle = builder.pushStyle(new SpanFormat(termsColor, 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, underline, null, 61438));
            try {
                builder.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
            } finally {
                builder.popTo(termsStyle);
            }
            builder.pop();
            builder.append("\u548c");
            builder.pushTag("https://app.example/privacy");
            long privacyColor = ThemeColors.accent(composer);
            int privacyStyle = builder.pushStyle(new SpanFormat(privacyColor, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, underline, null, 61438));
            try {
                builder.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
            } finally {
                builder.popTo(privacyStyle);
            }
            builder.pop();
            builder.append("\u00b7\u672a\u6ee116\u5c81\u8bf7\u505c\u6b62\u4f7f\u7528\u672c\u5e94\u7528");
            AnnotatedString agreement = builder.build();
            composer.endReplaceGroup();
            Modifier termsRowModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
            MeasurePolicy termsRowPolicy = RowLayout.measure(start, centerVertically, composer, 48);
            int termsRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap termsRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier termsRowMaterialized = ModifierHelper.materialize(composer, termsRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, termsRowPolicy);
            ComposeHelpers.setValue(setLocals, composer, termsRowLocals);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), termsRowKey)) {
                CompositeKeyHelper.updateKey(termsRowKey, composer, termsRowKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, termsRowMaterialized);
            Modifier checkboxSize = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.a_2.k(emptyModifier, 0.0F, 1, 0.0F, 0.0F, 13), 18);
            long outline = ThemeColors.muted(composer);
            Shape circle = CornerShapes.CIRCLE;
            Modifier bordered = androidx.compose.foundation.a_2.border(checkboxSize, (float) 1.5, outline, circle);
            composer.startReplaceGroup(-1438663336);
            // The circle is filled with the accent colour only while agreed is true, and is
            // transparent otherwise.
            long fillColor = readFlag(agreed) ? ThemeColors.accent(composer) : ColorValues.CLEAR;
            composer.endReplaceGroup();
            Modifier filled = androidx.compose.foundation.a_2.b(bordered, fillColor, circle);
            composer.startReplaceGroup(-1438658531);
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                toggleSlot = new StateResetAction(agreed, 0);
                composer.updateRememberedValue(toggleSlot);
            }
            ClickAction toggleAgreed = (ClickAction) toggleSlot;
            composer.endReplaceGroup();
            Modifier checkbox = androidx.compose.foundation.a_2.e(filled, false, null, toggleAgreed, 7);
            MeasurePolicy checkPolicy = BoxMeasure.forAlignment(AlignmentSpec.CENTER, false);
            int checkKey = composer.getCompoundKeyHash();
            CompositionLocalMap checkLocals = composer.getCurrentCompositionLocalMap();
            Modifier checkMaterialized = ModifierHelper.materialize(composer, checkbox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, checkPolicy);
            ComposeHelpers.setValue(setLocals, composer, checkLocals);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), checkKey)) {
                CompositeKeyHelper.updateKey(checkKey, composer, checkKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, checkMaterialized);
            composer.startReplaceGroup(514624498);
            if ((Boolean) agreed.getValue()) {
                TextLabel.show("\u2713", null, ColorValues.LIGHT, FontSizes.sp(11), null, bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            composer.endReplaceGroup();
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.a_2.h(emptyModifier, 6));
            TextStyleSpec termsTextStyle = new TextStyleSpec(ThemeColors.muted(composer), FontSizes.sp(11), null, 0L,
                    0, FontSizes.sp(16), 16646140);
            Modifier termsWeight = RowScopeInstance.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0F, true);
            composer.startReplaceGroup(-1438636387);
            // The link handler is rebuilt when the annotated text or context changes.
            boolean linkInvalid = composer.changed(agreement) | composer.changedInstance(context);
            Object linkSlot = composer.rememberedValue();
            if (linkInvalid || linkSlot == empty) {
                linkSlot = new LinkClickAction(agreement, context, agreed, 0);
                composer.updateRememberedValue(linkSlot);
            }
            NavActions onLinkClick = (NavActions) linkSlot;
            composer.endReplaceGroup();
            LinkText.show(agreement, termsWeight, termsTextStyle, false, 0, 0, null, onLinkClick, composer, 0);
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, bottomGap));
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new HomeComposeLambda(account, changed, 1));
        }
    }

    /**
     * Throws if the state holds null, because the value is unboxed to boolean.
     */
    public static final boolean readFlag(MutableState flagState) {
        return (Boolean) flagState.getValue();
    }

    public static final void TabItem(String text, boolean selected, ClickAction onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(752284673);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Three slots are tracked, and 0x93 / 146 is their all-"same" pattern.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background;
            // Each colour choice opens a differently keyed group per branch, so switching selected
            // replaces the group instead of reusing slots.
            if (selected) {
                composer.startReplaceGroup(1006741097);
                background = ThemeColors.primary(composer);
            } else {
                composer.startReplaceGroup(1006741543);
                background = ThemeColors.surface(composer);
            }
            composer.endReplaceGroup();
            long textColor;
            if (selected) {
                composer.startReplaceGroup(1006742630);
                textColor = ThemeColors.onPrimary(composer);
            } else {
                composer.startReplaceGroup(1006742990);
                textColor = ThemeColors.muted(composer);
            }
            composer.endReplaceGroup();
            Modifier clickable = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.a_2.e(EmptyModifier.INSTANCE, false, null, onClick, 7), background,
                    CornerShapes.circle());
            float borderWidth = 1;
            long borderColor;
            if (selected) {
                composer.startReplaceGroup(1006748905);
                borderColor = ThemeColors.primary(composer);
            } else {
                composer.startReplaceGroup(1006749353);
                borderColor = ThemeColors.outline(composer);
            }
            composer.endReplaceGroup();
            Shape shape = CornerShapes.circle();
            Modifier padded = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.border(clickable, borderWidth, borderColor, shape), 16, 12);
            MeasurePolicy policy = BoxMeasure.forAlignment(AlignmentSpec.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierHelper.materialize(composer, padded);
            ComposeUi.Companion.getClass();
            Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(ComposeNodeFactories.SET_MEASURE_POLICY, composer, policy);
            ComposeHelpers.setValue(ComposeNodeFactories.SET_LOCALS, composer, locals);
            Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.setValue(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
            TextLabel.show(text, null, textColor, FontSizes.sp(14), null,
                    selected ? TextWeight.BOLD : TextWeight.NORMAL, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xc00, 0, 131026);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new TabItemUpdate(text, selected, onClick, changed, 1));
        }
    }

}
