/*
 * Supplies the button label for AccountScreenContent. It reads the loading state during
 * composition and shows one of two fixed strings, depending on whether that state holds true.
 * Kinds 0 and 1 behave the same; the branches differ only in the kind that selects them.
 */
package app.account2;

import app.text.TextLabel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.layout.RowScope;

import functions.ComposableLambda3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DeleteLabelRenderer implements ComposableLambda3 {

    public final int kind;
    /**
     * Shared with the button and RefreshTrigger; the label switches to the first string once the
     * trigger sets it to true.
     */
    public final MutableState loading;

    public DeleteLabelRenderer(MutableState loading, int kind) {
        this.kind = kind;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object receiver, Object composerParam, Object changedParam) {
        int changed;
        Composer composer;
        RowScope this_Button;

        switch (kind) {
            case 0: {
                this_Button = (RowScope) receiver;
                composer = (Composer) composerParam;
                changed = ((Number) changedParam).intValue();
                // Throws if the RowScope receiver is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(this_Button, "$this$Button");
                // Draws unless the masked bits equal 16 and the composer is skipping: changed 16
                // may skip, while changed 17 keeps 17 and always draws.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // The unboxing expects the state to hold a non-null Boolean.
                    TextLabel.show(((Boolean) loading.getValue()).booleanValue()
                            ? "\u6ce8\u9500\u4e2d\u2026"
                            : "\u6c38\u4e45\u5220\u9664", null, 0L, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null,
                                        composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                this_Button = (RowScope) receiver;
                composer = (Composer) composerParam;
                changed = ((Number) changedParam).intValue();
                Intrinsics.checkNotNullParameter(this_Button, "$this$Button");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    TextLabel.show(((Boolean) loading.getValue()).booleanValue()
                            ? "\u6ce8\u9500\u4e2d\u2026"
                            : "\u6c38\u4e45\u5220\u9664", null, 0L, 0L, null,
                            null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null,
                                        composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
