/*
 * Provides five shared button-content lambdas, and each instance's integer kind selects which
 * label invoke emits. Each branch first verifies the receiving scope is non-null, then applies the
 * skip test on the changed flags and, unless skipped, shows a single text label. Kinds 1, 3 and 4
 * all show the same cancel label, and kind 0 shows the exit-and-switch label. Kind 2 shows a
 * copy-link label styled with the theme's onPrimary color at 13 sp.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import functions.ComposableLambda3;


import app.text.TextLabel;

import androidx.compose.runtime.Composer;

import theme.ThemeColors;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Button-content lambdas; scope is the receiving scope, composerValue the composer and changedValue the changed
 * flags.
 */
public final class ButtonLambda implements ComposableLambda3 {
    public static final ButtonLambda exitAndSwitchButton = new ButtonLambda(0);
    public static final ButtonLambda cancelButton = new ButtonLambda(1);
    public static final ButtonLambda copyLinkButton = new ButtonLambda(2);
    public static final ButtonLambda cancelButtonAlt = new ButtonLambda(3);
    public static final ButtonLambda cancelButtonFallback = new ButtonLambda(4);
    /**
     * Values 0 to 3 have their own case; 4 and any other value use the default branch.
     */
    public final int kind;

    public ButtonLambda(int kind) {
        this.kind = kind;
    }

    @Override // functions.ComposableLambda3
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        // Every branch returns Unit.INSTANCE whether it skipped or rendered.
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException naming the receiver parameter if scope is null.
                // Cases 0 and 2 name a Button receiver, and the other cases name a TextButton
                // receiver.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                Composer composer = (Composer) composerValue;
                // Masking with 17 keeps bits 0 and 4. The result equals 16 only when bit 4 is set
                // and bit 0, the force bit, is clear, and only then may a skipping composer skip.
                // For example, changed 16 may skip, while 17 or 0 always render.
                if ((((Number) changedValue).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel.show("退出并切换", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel.show("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other branches, color and size are set explicitly here: onPrimary
                    // read from the current theme, and 13 sp.
                    TextLabel.show("复制链接", null, ThemeColors.onPrimary(composer), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel.show("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel.show("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
