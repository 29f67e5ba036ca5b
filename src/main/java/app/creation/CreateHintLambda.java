/*
 * Draws one small hint label as a parameterless composable lambda shared through a single static
 * instance. The label is onPrimary, medium weight, 12 sp, padded 14 by 7.
 */
package app.creation;

import kotlin.Unit;

import functions.ComposableLambda;

import graphics.Colors;

import material.Text;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Composer;

import text.FontWeight;

import androidx.compose.ui.Modifier;

public final class CreateHintLambda implements ComposableLambda {
    public static final CreateHintLambda instance = new CreateHintLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the low two flag bits are tested, since the composer is the only argument. When
        // they equal 2 and the composer allows it, the label is not emitted again.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = Colors.onPrimary;
            long fontSize = TextUnitKt.getSp(12);
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.Medium;
            Text.text("✏️ 用它创作", androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 14, 7), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
        }
        return Unit.INSTANCE;
    }
}
