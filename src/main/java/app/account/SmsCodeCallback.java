/*
 * Receives the outcome of an SMS code request as an (error, hint) pair and always clears loading
 * first. On success it sets countdown to 60, stores any non-blank hint and shows a toast. On
 * failure it stores the error text. SendCodeAction relies on the countdown and loading values
 * written here to accept or ignore the next tap.
 */
package app.account;

import app.functions.ComposableLambda;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.widget.Toast;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SmsCodeCallback implements ComposableLambda {
    public final Context context;
    public final MutableState countdown;
    public final MutableState error;
    public final MutableState hint;
    public final MutableState loading;

    public SmsCodeCallback(Context context, MutableState loading, MutableState countdown, MutableState hint, MutableState error) {
        this.context = context;
        this.loading = loading;
        this.countdown = countdown;
        this.hint = hint;
        this.error = error;
    }

    @Override
    public final Object invoke(Object errorValue, Object hintValue) {
        String failure = (String) errorValue;
        final String hintText = (String) hintValue;
        this.loading.setValue(Boolean.FALSE);
        // A null error means success. Any non-null text, even an empty one, is treated as a
        // failure.
        if (failure == null) {
            this.countdown.setValue(60);
            // A null or blank hint leaves the previous hint value in place.
            if (hintText != null && !StringsKt.isBlank(hintText)) {
                this.hint.setValue(hintText);
            }
            Toast.makeText(this.context, "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            this.error.setValue(failure);
        }
        return Unit.INSTANCE;
    }
}
