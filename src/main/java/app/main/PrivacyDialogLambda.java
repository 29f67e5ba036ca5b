/*
 * Composable content chosen by variant from three untyped fields. Variant 0 emits a button whose
 * remembered click action is built from an account view model, a Context and an AppLatestCfg.
 * Variant 1 draws a dimmed full-screen box holding a rounded card with a title, body text carrying
 * two underlined links, and two buttons that run the first and third actions. Any other variant
 * draws a row with a text field and a round send button that is enabled only when the text is not
 * blank. Layout nodes are opened and closed by hand, so each startReusableNode needs its matching
 * endNode in the same branch.
 */
package app.main;

import androidx.compose.foundation.shape.RoundedCornerShape;
import B.RoundedCornerShapeKt;

import kotlin.Unit;

import C.ClickableText;

import androidx.compose.ui.text.AnnotatedString;
import H0.AnnotatedStringBuilder;
import H0.SpanStyle;
import H0.TextStyle;

import androidx.compose.material3.ButtonColors;
import L.ButtonDefaults;
import L.ButtonKt;
import L.Text;
import androidx.compose.material3.TextFieldColors;
import L.TextFieldDefaults;
import L.TextFieldKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import O.ComposeHelpers;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import O.Remember;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.text.StringsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import android.content.Context;

import layout.BackgroundKt;
import layout.PaddingKt;
import layout.SizeKt;

import app.creation.UpdateClickAction;

import com.garlerix.acc.data.AppLatestCfg;

import app.util.CompositeKeyHelper;

import h0.Colors;
import androidx.compose.ui.graphics.RectangleShapeKt;

import layout.Arrangement;
import layout.BoxMeasurePolicies;
import layout.ColumnKt;
import layout.RowKt;
import layout.RowWeight;
import layout.SpacerKt;

import androidx.compose.ui.unit.TextUnitKt;

import app.account.LinkClickHandler;
import app.account.ConsentComposables;

import app.home.ComposableHolder;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import z2.ThemeColors;

/**
 * 按 variant 选择渲染内容的可组合 Lambda。
 * <p>
 * 0：更新确认按钮；1：隐私协议弹窗；其他：带发送按钮的输入栏。
 */
public final class PrivacyDialogLambda implements Function2 {
    /**
     * Each variant casts these fields to its own types when invoke runs. Variant 0 needs a
     * AccountViewModel, a Context and an AppLatestCfg in first, second and third. Variant 1 needs the
     * filled-button action, a Context and the outlined-button action. Any other variant needs the
     * input text, its change callback and the send action. A mismatch only fails at render time,
     * with a ClassCastException.
     */
    public final int variant;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Fixes variant at 1. The Context goes into second while the two actions take first and third,
     * which differs from the parameter order.
     */
    public PrivacyDialogLambda(Context context, Function0 primaryAction, Function0 secondaryAction) {
        variant = 1;
        second = context;
        this.first = primaryAction;
        third = secondaryAction;
    }

    /**
     * General constructor for any variant; the caller must pass the three objects in the order the
     * chosen branch casts them.
     */
    public PrivacyDialogLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = Remember.empty;
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    // Skips the whole group when the low two bits of the changed flags equal 2 and
                    // the composer allows skipping; otherwise everything below is emitted again.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This replace group brackets only the remembered click action. It is
                        // closed by endReplaceGroup() before the button is emitted.
                        composer.startReplaceGroup(-1399646941);
                        AccountViewModel viewModel = (AccountViewModel) first;
                        // The checks are joined with the non-short-circuit operator, so every
                        // changed call runs on each composition and keeps its slot. A new view
                        // model, Context or config instance forces a new UpdateClickAction; the
                        // config is compared with changedInstance.
                        boolean viewModelChanged = composer.changed(viewModel);
                        Context context = (Context) second;
                        boolean changed = viewModelChanged | composer.changed(context);
                        AppLatestCfg dialogConfig = (AppLatestCfg) third;
                        boolean configChanged = changed | composer.changedInstance(dialogConfig);
                        Object rememberedValue = composer.rememberedValue();
                        // The stored action is reused unless an input changed or the slot is still
                        // empty on first composition.
                        if (configChanged || rememberedValue == empty) {
                            rememberedValue = new UpdateClickAction(viewModel, context, dialogConfig, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // The button's content is ButtonComposables.updateButtonContent, and it
                        // runs the remembered action.
                        ButtonKt.button(onClick, null, false, null, null, null, null, null, null,
                                ButtonComposables.updateButtonContent, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 1:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // 半透明遮罩铺满整个屏幕
                        Modifier backgroundModifier = BackgroundKt.background(SizeKt.fillWholeMaxSize,
                                Colors.withAlpha(0.45F, Colors.defaultColor), RectangleShapeKt.getRectangleShape());
                        // The box centers its single child, the card, on the dimmed layer.
                        MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        // Compound key hash, current locals and the materialized modifier are
                        // captured before startReusableNode and handed to the node's setters right
                        // after it.
                        int boxKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // On first insertion a node is created; when recomposing, the existing one
                        // is reused. The updaters must come after this call, and the node stays
                        // open until a matching endNode().
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        // Measure policy, locals, key hash and modifier are passed to their
                        // setters in this order. The key hash setter runs only when inserting or
                        // when the remembered value differs from the current hash.
                        ComposeHelpers.set(setMeasurePolicy, composer, boxPolicy);
                        Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeHelpers.set(setResolvedCompositionLocals, composer, boxLocalMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                            CompositeKeyHelper.updateKey(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeHelpers.set(setModifier, composer, boxModifier);
                        // Padding comes before the background, so the surface color starts 28 in
                        // from each side edge. The vertical padding keeps its default, and the
                        // corners are rounded by 16.
                        Modifier cardModifier = BackgroundKt.background(SizeKt.fillMaxWidth(PaddingKt.paddingHorizontalVertical$default(companion,
                                28, 0.0F, 2), 1.0F), ThemeColors.surfaceColor(composer), RoundedCornerShapeKt.roundedCornerShape(16));
                        // These two values are reused: 22 is also the height of the spacer above
                        // the buttons, and 24 is the corner radius of both buttons. Changing
                        // either one moves those too.
                        float horizontalPadding = 22;
                        float verticalPadding = 24;
                        Modifier columnModifier = PaddingKt.paddingHorizontalVertical(cardModifier, horizontalPadding, verticalPadding);
                        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                        // Children stack from the top and are centered horizontally.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, horizontalAlignment, composer, 48);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        // The column node nests inside the box node; it is closed by the first of
                        // the two endNode() calls at the bottom.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                        ComposeHelpers.set(setResolvedCompositionLocals, composer, columnLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, materializedColumn);
                        // Bold 18sp title in the theme title color.
                        Text.text("个人信息保护提示", null, ThemeColors.titleColor(composer), TextUnitKt.getSp(18),
                                null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0,
                                131026);
                        SpacerKt.spacer(composer, SizeKt.height(companion, 14));
                        // The annotated string is built inside its own replace group, which closes
                        // right after toAnnotatedString.
                        composer.startReplaceGroup(1396064282);
                        // 正文中的两个协议链接带下划线并附带各自的地址
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                        builder.append("我们非常重视您的个人信息和隐私保护。请在使用本应用前，仔细阅读并充分理解");
                        // pushUrl opens a link annotation that the bare pop() below closes, so the
                        // link covers only the text appended in between.
                        builder.pushUrl("https://app.example/terms");
                        long termsColor = ThemeColors.primaryColor(composer);
                        TextDecoration underline = TextDecoration.Companion.getUnderline();
                        // pushStyle returns an index. pop with that index in the finally block
                        // closes the underline style even if append throws, and only then is the
                        // link closed, in reverse order of opening.
                        int termsStyle = builder.pushStyle(new SpanStyle(termsColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                                null, 61438));
                        try {
                            builder.append("《用户协议》");
                        } finally {
                            builder.pop(termsStyle);
                        }
                        builder.pop();
                        builder.append("和");
                        // The second link follows the same pattern: link, then styled text, closed
                        // in reverse order.
                        builder.pushUrl("https://app.example/privacy");
                        long privacyColor = ThemeColors.primaryColor(composer);
                        int privacyStyle = builder.pushStyle(new SpanStyle(privacyColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                                null, 61438));
                        try {
                            builder.append("《隐私政策》");
                        } finally {
                            builder.pop(privacyStyle);
                        }
                        builder.pop();
                        builder.append("，以便了解我们如何规范收集、使用您的个人信息。点击「同意」即表示您已阅读并同意上述协议；未满 16 岁请停止使用本应用。");
                        // The finished text holds both link annotations and goes to both the
                        // clickable text and its click handler.
                        AnnotatedString annotatedText = builder.toAnnotatedString();
                        composer.endReplaceGroup();
                        long bodyColor = ThemeColors.bodyColor(composer);
                        long fontSize = TextUnitKt.getSp(14);
                        long lineHeight = TextUnitKt.getSp(22);
                        // Body text is 14sp with a 22sp line height in the theme body color.
                        TextStyle bodyStyle = new TextStyle(bodyColor, fontSize, null, 0L, 5, lineHeight, 16613372);
                        Modifier textModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        composer.startReplaceGroup(1396107961);
                        // LinkClickHandler gets the same annotated text and the Context. A new
                        // handler is remembered only when either of them changes or the slot is
                        // empty.
                        boolean textChanged = composer.changedInstance(annotatedText);
                        Context context = (Context) second;
                        boolean changed = textChanged | composer.changed(context);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new LinkClickHandler(annotatedText, 0, context);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onTextClick = (Function1) rememberedValue;
                        composer.endReplaceGroup();
                        ClickableText.clickableText(annotatedText, textModifier, bodyStyle, false, 0, 0, null, onTextClick, composer, 48);
                        // The spacer's height reuses the card's horizontal padding of 22.
                        SpacerKt.spacer(composer, SizeKt.height(companion, horizontalPadding));
                        Modifier primaryWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                        // Both buttons share full width, this 48 height and a 24 corner radius.
                        float buttonHeight = 48;
                        Modifier primaryModifier = SizeKt.height(primaryWidth, buttonHeight);
                        RoundedCornerShape primaryShape = RoundedCornerShapeKt.roundedCornerShape(verticalPadding);
                        ButtonColors primaryColors = ButtonDefaults.buttonColors(ThemeColors.primaryColor(composer), 0L, composer, 14);
                        ComposableLambda primaryContent = ConsentComposables.agreeButtonContent;
                        // The filled button runs the action held in first and shows
                        // ConsentComposables.agreeButtonContent.
                        ButtonKt.filledButton((Function0) first, primaryModifier, false, primaryShape, primaryColors, null, null, null, null, primaryContent, composer, 805306416, 484);
                        SpacerKt.spacer(composer, SizeKt.height(companion, 10));
                        Modifier secondaryModifier = SizeKt.height(SizeKt.fillMaxWidth(companion,
                                1.0F), buttonHeight);
                        RoundedCornerShape secondaryShape = RoundedCornerShapeKt.roundedCornerShape(verticalPadding);
                        // The outlined button runs the action held in third.
                        ButtonKt.outlinedButton((Function0) third, secondaryModifier, false, secondaryShape, null, null, null, null, null, composer, 805306416);
                        // The first endNode closes the column and the second closes the box,
                        // matching the two startReusableNode calls. Leaving one out would keep the
                        // composer inside the card.
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Row children are centered vertically, with 16 horizontal and 8 vertical
                        // padding around the row.
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        float horizontalPadding = 16;
                        Modifier rowModifier = PaddingKt.paddingHorizontalVertical(companion, horizontalPadding, 8);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48);
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // The row follows the same node start and setter sequence as the dialog
                        // box; the single endNode at the end of this branch closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeHelpers.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalMap);
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                            CompositeKeyHelper.updateKey(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                        }
                        ComposeHelpers.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedRow);
                        // The field's size inside the row comes from RowWeight.fillRemaining(),
                        // and 16 is reused as its corner radius.
                        Modifier fieldModifier = RowWeight.fillRemaining();
                        RoundedCornerShape fieldShape = RoundedCornerShapeKt.roundedCornerShape(horizontalPadding);
                        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                        long transparent = Colors.transparent;
                        // The transparent color is passed into several of the color slots of
                        // TextFieldDefaults.colors.
                        TextFieldColors fieldColors = TextFieldDefaults.colors(0L, 0L, transparent, transparent, 0L, transparent, transparent, composer, 2147477455);
                        ComposableLambda placeholder = ComposableHolder.introComposable;
                        // first must be the current input string and second its Function1 change
                        // callback, or the casts fail at render time.
                        String text = (String) first;
                        TextFieldKt.textField(text, (Function1) second, fieldModifier, false, false, null, null, placeholder, null, null, null, null, null, false,
                                null, null, null, false, 3, 0, null, fieldShape, fieldColors, composer, 12582912, 100663296, 0, 1834872);
                        // 输入为空白时按钮不可用
                        boolean enabled = !StringsKt.isBlank(text);
                        // isBlank treats empty and whitespace-only input alike: "" and "  " both
                        // disable the button and select the inactive color.
                        long buttonColor;
                        if (!StringsKt.isBlank(text)) {
                            // Each branch opens its own replace group, so their composer reads
                            // stay in separate slots. The endReplaceGroup() below closes whichever one
                            // was opened.
                            composer.startReplaceGroup(-361638735);
                            buttonColor = ThemeColors.primaryColor(composer);
                        } else {
                            composer.startReplaceGroup(-361638163);
                            buttonColor = ThemeColors.inactiveColor(composer);
                        }
                        composer.endReplaceGroup();
                        // The send button is a circle of size 38 filled with the chosen color;
                        // third is its click action.
                        Modifier buttonModifier = SizeKt.size(BackgroundKt.background(companion, buttonColor,
                                RoundedCornerShapeKt.circleShape), 38);
                        ComposableLambda buttonIcon = ComposableHolder.sendComposable;
                        ButtonKt.iconButton((Function0) third, buttonModifier, enabled, null, null, buttonIcon, composer, 196608, 24);
                        // Closes the row node opened above.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
