/*
 * Draws one selectable label whose color, and for some kinds its weight, follow the selected flag,
 * with size and padding chosen by kind. Kind 0 uses 12.5 sp medium text padded 16 by 8. Kinds 1
 * and 2 use 12 sp text padded 12 by 7 that turns bold when selected. Every other kind uses 12 sp
 * text padded 12 by 6, in onPrimary when selected. Theme colors are read through the composer
 * inside replace groups, and the text is emitted only after each group closes.
 */
package app.creation;

import kotlin.Unit;

import functions.ComposableLambda;

import graphics.Colors;

import material.Text;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;

import text.FontWeight;

import theme.ThemeColors;

import androidx.compose.ui.Modifier;

public final class StyledTextLambda implements ComposableLambda {
    /**
     * Selects the branch in invoke. Every value above 2 takes the default layout.
     */
    public final int kind;
    public final boolean selected;
    public final String text;

    public StyledTextLambda(boolean selected, String text, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long fontSize = TextUnitKt.getSp(12.5);
                    long color;
                    if (selected) {
                        // Each side of the selected test opens a replace group with its own key,
                        // so flipping selected swaps the group instead of reusing the other side's
                        // slots.
                        composer.startReplaceGroup(-992735682);
                        color = ThemeColors.activeColor(composer);
                    } else {
                        composer.startReplaceGroup(-992735322);
                        color = ThemeColors.textColor(composer);
                    }
                    // The group closes before Text is emitted, so the text node sits outside the
                    // swapped group and only the color read changes with selected.
                    composer.endReplaceGroup();
                    Text.text(text, androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 16, 8), color, fontSize, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long fontSize = TextUnitKt.getSp(12);
                    boolean flag = selected;
                    long color;
                    if (flag) {
                        composer.startReplaceGroup(-425749939);
                        color = ThemeColors.activeColor(composer);
                    } else {
                        composer.startReplaceGroup(-425749581);
                        color = ThemeColors.mutedText(composer);
                    }
                    composer.endReplaceGroup();
                    // Weight follows the same flag as color. selected true gives Bold with the
                    // active color, and false gives Normal with the muted color.
                    androidx.compose.ui.text.font.FontWeight fontWeight = flag ? FontWeight.Bold : FontWeight.Normal;
                    Text.text(text, androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 12, 7), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            // Kind 2 draws exactly what kind 1 draws; only its replace-group keys differ.
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long fontSize = TextUnitKt.getSp(12);
                    boolean flag = selected;
                    long color;
                    if (flag) {
                        composer.startReplaceGroup(-500428587);
                        color = ThemeColors.activeColor(composer);
                    } else {
                        composer.startReplaceGroup(-500428229);
                        color = ThemeColors.mutedText(composer);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.ui.text.font.FontWeight fontWeight = flag ? FontWeight.Bold : FontWeight.Normal;
                    Text.text(text, androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 12, 7), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131024);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long fontSize = TextUnitKt.getSp(12);
                    // A single replace group wraps both outcomes, so toggling selected keeps the
                    // same key. onPrimary needs no composer read, while mutedText does.
                    composer.startReplaceGroup(-1854647144);
                    long color = selected ? Colors.onPrimary : ThemeColors.mutedText(composer);
                    composer.endReplaceGroup();
                    // No font weight is passed, so this label's weight does not change with
                    // selected; only its color does.
                    Text.text(text, androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 12, 6), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
