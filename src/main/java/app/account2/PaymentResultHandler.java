/*
 * Takes a payment outcome as a boolean and a message and always clears the submitting flag first.
 * On failure it dismisses the dialog tied to paymentResult and toasts the message, falling back to
 * a "payment not completed" text when the message is empty. Success only clears the flag.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import callbacks.ComposableLambda;
import kotlin.Unit;
import app.ui.ProfileScreenKt;

import android.content.Context;
import android.widget.Toast;

public final class PaymentResultHandler implements ComposableLambda {
    public final Context context;
    public final MutableState submitting;
    public final MutableState paymentResult;

    public PaymentResultHandler(MutableState submitting, MutableState paymentResult, Context context) {
        this.context = context;
        this.submitting = submitting;
        this.paymentResult = paymentResult;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        boolean s = (Boolean) success;
        String msg = (String) message;
        // A null message throws here, before submitting is cleared.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.submitting.setValue(Boolean.FALSE);
        if (!s) {
            ProfileScreenKt.dismissDialog(this.paymentResult);
            if (msg.length() == 0) msg = "支付未完成";
            Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
