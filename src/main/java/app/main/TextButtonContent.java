/*
 * Supplies the content of two text buttons as Function3(RowScope, Composer, flags) objects.
 * updateButton (index 0) draws one fixed string and skipButton (any other index) another. Both are
 * made once in the static block and wrapped by ButtonComposables. Each branch checks the receiver,
 * then either skips its group or calls Text.text with only the string, the composer and three
 * integers filled in; every other argument is left null, zero or false.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import L.Text;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

public final class TextButtonContent implements Function3 {

    public static final TextButtonContent updateButton;
    public static final TextButtonContent skipButton;

    /**
     * 0 selects the first string. 1, or any other value, selects the second, since the switch has
     * no case 1.
     */
    public final int index;

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object flagsArg) {
        switch (this.index) {
            case 0: {
                RowScope rowScope = (RowScope) receiver;
                final Composer composer = (Composer) composerArg;
                // The flags arrive boxed as a Number and are read as an int only for the skip
                // test.
                final int intValue = ((Number) flagsArg).intValue();
                // A null receiver throws here, before the composer is touched.
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Drawing is skipped only when bit 0x10 is set, bit 0x1 is clear, and composer.getSkipping()
                // holds. For example, flags 16 give 16 & 0x11 = 16 and may skip; flags 17 give 17
                // and always draw.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    // Skipping keeps what was drawn before instead of calling Text.text again.
                    composer.skipToGroupEnd();
                } else {
                    Text.text(
                        "\u53bb\u66f4\u65b0",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope scope = (RowScope) receiver;
                final Composer composer = (Composer) composerArg;
                final int intValue = ((Number) flagsArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Same skip test as index 0, so both buttons skip under identical flags.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Text.text(
                        "\u6682\u4e0d\u66f4\u65b0",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }

    static {
        // Built once at class load. ButtonComposables reads both fields in its own static block.
        updateButton = new TextButtonContent(0);
        skipButton = new TextButtonContent(1);
    }

    /**
     * The constructor is public, so other indices can be created; they all behave like skipButton.
     */
    public TextButtonContent(final int index) {
        this.index = index;
    }
}
