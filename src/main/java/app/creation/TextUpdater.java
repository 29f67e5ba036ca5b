/*
 * Single-argument callbacks that write into one Compose MutableState, with the variant deciding
 * how the input becomes the stored value. Most variants store the string unchanged. The others
 * keep only digits up to a length cap, append to an existing prompt, store a boolean, or store
 * whether a result object is a Success. Nothing here checks that the written type matches what the
 * state holds.
 */
package app.creation;

import kotlin.Unit;

import app.text.StringBuilders;

import app.functions.NavActions;

import androidx.compose.runtime.MutableState;

import app.result.Result;
import app.result.Success;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TextUpdater implements NavActions {
    public final MutableState state;
    public final int variant;

    public TextUpdater(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0: {
                // Variants 0, 1, 2, 7, 9, 10 and 11 are identical plain text setters, and a null
                // argument fails the parameter check before the state changes.
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 2: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 3: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                // keep digits only, at most 11
                StringBuilder sb = new StringBuilder();
                int length = it.length();
                for (int i = 0; i < length; i++) {
                    char ch = it.charAt(i);
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, so
                    // such characters pass through as well.
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                String allDigits = sb.toString();
                Intrinsics.checkNotNullExpressionValue(allDigits, "toString(...)");
                // take keeps the first 11 digits and returns shorter strings whole, so "12a3-45"
                // becomes "12345".
                String digits = StringsKt.take(allDigits, 11);
                this.state.setValue(digits);
                return Unit.INSTANCE;
            }
            case 4: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                // keep digits only, at most 6
                StringBuilder sb = new StringBuilder();
                int length = it.length();
                for (int i = 0; i < length; i++) {
                    char ch = it.charAt(i);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                String allDigits = sb.toString();
                Intrinsics.checkNotNullExpressionValue(allDigits, "toString(...)");
                // Same filter with a cap of 6, so "1 2 3 4 5 6 7" becomes "123456".
                String digits = StringsKt.take(allDigits, 6);
                this.state.setValue(digits);
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) p1;
                Intrinsics.checkNotNullParameter(text, "text");
                MutableState mutableState = this.state;
                // A blank current value (empty or whitespace only) is replaced by the new text.
                // Otherwise the new text is joined onto the existing value, so repeated picks
                // build up the prompt.
                String prompt = !StringsKt.isBlank((String) mutableState.getValue()) ? StringBuilders.join((String) mutableState.getValue(), text) : text;
                mutableState.setValue(prompt);
                return Unit.INSTANCE;
            }
            case 6: {
                // Variant 6 and the default branch store the boolean argument unchanged; a
                // non-Boolean argument fails the cast.
                boolean value = ((Boolean) p1).booleanValue();
                this.state.setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
            }
            case 7: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 8: {
                Result s = (Result) p1;
                Intrinsics.checkNotNullParameter(s, "s");
                // Stores true only for the loader's failed state (see app.result).
                this.state.setValue(s instanceof Success);
                return Unit.INSTANCE;
            }
            case 9: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 10: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            case 11: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
            }
            default: {
                boolean value = ((Boolean) p1).booleanValue();
                this.state.setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
            }
        }
    }
}
