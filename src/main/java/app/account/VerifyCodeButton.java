/*
 * Supplies the contents of two buttons as three-argument composables taking a RowScope, a Composer
 * and changed flags. Both variants read the same two MutableState values: busy, and a number whose
 * meaning depends on the variant. In variant 0 the number is a resend countdown, and the label
 * shows sending text, the seconds left or the request label. In the other variant, busy shows a
 * circular progress indicator of height 22, and otherwise the number picks one of three labels.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import font.FontWeights;

import functions.Action3;

import graphics.Palette;

import androidx.compose.foundation.layout.RowScope;

import material.ProgressIndicators;
import app.text.TextLabel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import theme.ThemeColors;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;

public final class VerifyCodeButton implements Action3 {

    public final int variant;

    /**
     * Both variants check this first, so a true value overrides whatever number holds.
     */
    public final MutableState busy;

    /**
     * Holds the seconds remaining in variant 0. In the default variant it is a mode index, where
     * 0, 1 and any other value pick three different labels.
     */
    public final MutableState number;

    public VerifyCodeButton(MutableState busy, MutableState number,
                            int variant) {
        this.variant = variant;
        this.busy = busy;
        this.number = number;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Button");
                    // Skips only when the flags masked with 0x11 give exactly 16 and the composer
                    // is skipping. For example, flags 16 may skip, while flags 17 give 17 and
                    // recompose.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String label;
                        if ((Boolean) busy.getValue()) {
                            label = "\u53d1\u9001\u4e2d\u2026";
                        } else {
                            // Remaining seconds of the resend countdown
                            State seconds = this.number;
                            // The state is read twice. A value of 5 shows 5 followed by the fixed
                            // suffix, while 0 or a negative value shows the request label.
                            label = ((Number) seconds.getValue()).intValue() > 0
                                    ? ((Number) seconds.getValue()).intValue() + "s \u540e\u91cd\u53d1"
                                    : "\u83b7\u53d6\u9a8c\u8bc1\u7801";
                        }
                        TextLabel.show(label, null, Palette.onButton, TextUnitKt.getSp(14), null, FontWeights.semiBold, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if ((Boolean) busy.getValue()) {
                        // Separate replace-group keys for the busy and idle branches let the
                        // composer swap the indicator and the label when busy changes.
                        composer.startReplaceGroup(-1651165389);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.SizeKtBridge.height(Modifier.Companion, 22),
                                ThemeColors.onButtonColor(composer), 2, 0L, 0, composer, 390, 24);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1650924705);
                        int mode = ((Number) this.number.getValue()).intValue();
                        // Mode 0 gives the combined label, 1 gives the second label, and any other
                        // value, such as 2 or -1, gives the third.
                        String label = mode != 0 ? mode != 1 ? "\u6ce8  \u518c" : "\u767b  \u5f55"
                                : "\u767b\u5f55 / \u6ce8\u518c";
                        TextLabel.show(label, null, ThemeColors.onButtonColor(composer), TextUnitKt.getSp(16), null,
                                FontWeights.semiBold, null, TextUnitKt.getSp(2), null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 12782592, 0, 130898);
                        composer.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
