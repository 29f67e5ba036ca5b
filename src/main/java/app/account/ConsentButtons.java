/*
 * Supplies the content of two buttons as three-argument composable lambdas that take a RowScope, a
 * Composer and change flags. The agree singleton (kind 0) draws a 16sp label in normal weight. The
 * disagree singleton (any other kind) draws a 16sp label coloured by ThemeColors.textColor.
 * ConsentComposables wraps each singleton for use as button content.
 */
package app.account;

import app.functions.ComposableLambda3;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.unit.TextUnitKt;

import font.FontWeight;

import app.text.TextLabel;

import app.theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ConsentButtons implements ComposableLambda3 {
    /**
     * These are the single shared instances that ConsentComposables references.
     */
    public static final ConsentButtons agree = new ConsentButtons(0);
    public static final ConsentButtons disagree = new ConsentButtons(1);
    public final int kind;

    public ConsentButtons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                RowScope button = (RowScope) scope;
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                // Drawing is skipped when the flags masked with 17 equal 16 and the composer
                // allows skipping. For example, changed = 16 skips, while changed = 0 or 17 draws
                // the label.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label text is fixed and only size and weight are set. The other optional
                    // arguments are passed as null or zero.
                    TextLabel.show("同意", null, 0L, TextUnitKt.getSp(16), null, FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope outlinedButton = (RowScope) scope;
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long sp = TextUnitKt.getSp(16);
                    // Unlike the agree label, this one takes its colour from the current theme
                    // through the composer and leaves the weight unset.
                    TextLabel.show("不同意", null, ThemeColors.textColor(composer), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
