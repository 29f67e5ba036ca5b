/*
 * Reacts to the results of account operations, with kind choosing the behaviour. Kind 0 handles a
 * login or register result string. Kind 1 registers a listener through
 * PaymentManager.setOnWxPayResult and returns a clearer object. Every other kind shows a toast
 * with the result or a fixed fallback text. The three-argument constructor fixes kind 0. Every
 * branch except kind 1 writes the shared loading and message states; kind 1 hands them to
 * PaymentResultHandler instead.
 */
package app.account;

import app.functions.NavActions;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import android.widget.Toast;

import com.garlerix.acc.data.PaymentManager;

import app.account2.PaymentResultHandler;
import app.account2.WxPayResultClearer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AuthResultHandler implements NavActions {
    public final int kind;
    public final MutableState loading;
    public final Context context;
    public final MutableState message;

    /**
     * Constructor for kind 0, the login and register result path used by LoginAction.
     */
    public AuthResultHandler(MutableState loading, MutableState message, Context context) {
        this.kind = 0;
        this.loading = loading;
        this.context = context;
        this.message = message;
    }

    public AuthResultHandler(Context context, MutableState loading, MutableState message, int kind) {
        this.kind = kind;
        this.context = context;
        this.loading = loading;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                String result = (String) value;
                // Loading is cleared first so it stops whatever the outcome is. A null result then
                // changes nothing else.
                this.loading.setValue(Boolean.FALSE);
                if (result != null) {
                    // Only results containing one of the two success phrases are toasted. Any
                    // other text goes into message, so an error string from the request appears in
                    // the form rather than as a toast.
                    if (StringsKt.contains(result, "登录成功", false) || StringsKt.contains(result, "注册成功", false)) {
                        Toast.makeText(this.context, result, Toast.LENGTH_LONG).show();
                    } else {
                        this.message.setValue(result);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The value is the DisposableEffect receiver. The listener is installed when the
                // effect starts, and the returned WxPayResultClearer is what the effect runs when
                // it is disposed.
                Intrinsics.checkNotNullParameter(value, "$this$DisposableEffect");
                PaymentManager manager = PaymentManager.INSTANCE;
                manager.setOnWxPayResult((Function2) new PaymentResultHandler(this.loading, this.message, this.context));
                return new WxPayResultClearer();
            }
            case 2: {
                String result = (String) value;
                Boolean hidden = Boolean.FALSE;
                this.loading.setValue(hidden);
                this.message.setValue(hidden);
                // A null result means no text came back, so a fixed fallback text is shown
                // instead.
                String text = result == null ? "账号已注销，感谢使用" : result;
                Toast.makeText(this.context, text, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            default: {
                String result = (String) value;
                Boolean hidden = Boolean.FALSE;
                this.loading.setValue(hidden);
                this.message.setValue(hidden);
                String text = result == null ? "账号已注销，感谢使用" : result;
                Toast.makeText(this.context, text, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }
    }
}
