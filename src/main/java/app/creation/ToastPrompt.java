/*
 * Fills a prompt state with chosen text and confirms it with a short toast. Variant 0 and any
 * other value differ only in the toast message and the parameter name that is checked.
 */
package app.creation;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import app.functions.NavActions;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

public final class ToastPrompt implements NavActions {
    public final Context context;
    public final MutableState state;
    public final int variant;

    public ToastPrompt(Context context, MutableState state, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0: {
                String q = (String) p1;
                Intrinsics.checkNotNullParameter(q, "q");
                // The state is set before the toast, so the text is already in place when the
                // message appears; a duration of 0 is Toast.LENGTH_SHORT.
                this.state.setValue(q);
                Toast.makeText(this.context, "已填入灵感签，直接生成或再改改 ✨", 0).show();
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) p1;
                Intrinsics.checkNotNullParameter(text, "text");
                this.state.setValue(text);
                Toast.makeText(this.context, "已填入灵感，点下方按钮生成 ✨", 0).show();
                return Unit.INSTANCE;
            }
        }
    }
}
