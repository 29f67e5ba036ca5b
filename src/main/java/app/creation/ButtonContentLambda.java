/*
 * Draws button contents and one quoted label as Compose lambdas, picking the body by the kind code
 * fixed at construction. The four shared instances hold kinds 0 to 3, and Composables wraps each
 * one in a ComposableLambdaImpl. Every branch casts its three arguments, checks the first for
 * null, and then either skips its group or emits icon and text nodes. That choice depends on the
 * change flags and on whether the composer allows skipping.
 */
package app.creation;

import kotlin.Unit;

import functions.ComposableLambda3;

import graphics.Colors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;
import layout.SpacerKt;

import material.IconKt;
import material.Text;

import androidx.compose.ui.unit.TextUnitKt;
import res.Icons;

import androidx.compose.runtime.Composer;

import strings.StringBuilders;

import text.FontWeight;

import theme.ThemeColors;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Shared button contents. Kinds 0 to 2 take a RowScope receiver, while kind 3 takes a String as
 * its first argument instead.
 */
public final class ButtonContentLambda implements ComposableLambda3 {
    /**
     * Kind 0 draws a stop icon, a 6-unit spacer and bold text, all in the same onPrimary color,
     * left to right inside the button row.
     */
    public static final ButtonContentLambda cancelButton = new ButtonContentLambda(0);
    public static final ButtonContentLambda regenerateButton = new ButtonContentLambda(1);
    public static final ButtonContentLambda shareButton = new ButtonContentLambda(2);
    /**
     * Kind 3 is the only shared instance that reaches the default branch, where the first argument
     * must be a String rather than a RowScope.
     */
    public static final ButtonContentLambda quotedLabel = new ButtonContentLambda(3);
    /**
     * Selects the branch in invoke: 0, 1 and 2 pick the button bodies, and every other value, not
     * just 3, runs the quoted-label branch.
     */
    public final int kind;

    public ButtonContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // The body is skipped only when the masked flag bits equal 16 and the composer
                // reports it may skip. Otherwise the icon, spacer and text are emitted again in
                // that order.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector imageVector = Icons.stop();
                    long color = Colors.onPrimary;
                    // The icon and the text read the same color local, so they always match.
                    IconKt.Icon(imageVector, "停止", null, color, composer, 3120, 4);
                    Modifier.Companion modifier = Modifier.Companion;
                    SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 6));
                    Text.text("取消生成", null, color, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 1 and 2 differ only in their label text. Both read the primary color
                    // from the theme through the composer, unlike the fixed onPrimary used by
                    // kinds 0 and 3.
                    Text.text("再创作一张", null, ThemeColors.primary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text("分享", null, ThemeColors.primary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            default: {
                // A caller passing anything other than a String here gets a ClassCastException
                // from this cast, before the null check runs.
                String q = (String) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(q, "q");
                // If the caller left q's change bits unset (changed & 6 == 0), they are computed here: 4
                // if q changed, 2 if not. Skipping then needs the 0x13 bits to equal 18.
                if ((((changed & 6) == 0 ? changed | (composer.changed(q) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Wraps q in corner brackets, so q "cat" is drawn as 「cat」. The text is bold
                    // at 18 sp, and 25 sp is passed as a further size argument.
                    Text.text(StringBuilders.concat("「", q, "」"), null, Colors.onPrimary, TextUnitKt.getSp(18), null, FontWeight.Bold, null, 0L, null, null, TextUnitKt.getSp(25), 0, false, 0, 0, null, null, composer, 200064, 6, 130002);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
