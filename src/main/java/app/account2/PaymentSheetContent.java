/*
 * Re-runs the SettingsItem composable with the composer it receives and with the title, subtitle,
 * amount text, amount bounds, modifier and dismiss action captured at construction.
 */
package app.account2;

import callbacks.ClickAction;
import callbacks.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.ui.ProfileScreenKt;

public final class PaymentSheetContent implements ComposableLambda {
    public final int flags;
    public final Modifier modifier;
    public final long maxAmount;
    public final ClickAction onDismiss;
    public final long minAmount;
    public final String amountText;
    public final String subtitle;
    public final String title;

    public PaymentSheetContent(String title, String subtitle, String amountText, long minAmount, long maxAmount, Modifier modifier, ClickAction onDismiss, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.amountText = amountText;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object step) {
        ((Integer) step).intValue();
        // The step argument is unboxed and then ignored. The stored flags get bit 0 set (flags |
        // 1) and pass through updateChangedFlags to form the changed mask SettingsItem receives.
        ProfileScreenKt.SettingsItem(
                this.title, this.subtitle, this.amountText, this.minAmount, this.maxAmount,
                this.modifier, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
