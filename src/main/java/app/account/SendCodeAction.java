/*
 * Handles the send-code button. It checks the cooldown, the in-flight flag, agreement and the
 * phone number, then starts SmsSendFlow in the view model's scope. The SmsCodeCallback built here
 * receives the outcome and resets sending, starts the countdown or records the error. Together,
 * sending and countdown decide whether the next click is accepted.
 */
package app.account;

import app.functions.ClickAction;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.main.AccountViewModel;
import app.main.SmsSendFlow;

import app.ui.UiComponents;

import kotlin.Unit;

public final class SendCodeAction implements ClickAction {
    public final Context context;
    public final MutableState countdown;
    public final MutableState error;
    public final MutableState sending;
    public final MutableState hint;
    public final MutableState phone;
    public final MutableState agreed;
    public final AccountViewModel viewModel;

    public SendCodeAction(Context context, AccountViewModel viewModel, MutableState countdown, MutableState sending, MutableState error, MutableState agreed, MutableState phone, MutableState hint) {
        this.context = context;
        this.viewModel = viewModel;
        this.countdown = countdown;
        this.sending = sending;
        this.error = error;
        this.agreed = agreed;
        this.phone = phone;
        this.hint = hint;
    }

    @Override
    public final Object invoke() {
        // The click is ignored while a countdown is running (any value above 0) or a send is in
        // progress.
        if (((Number) this.countdown.getValue()).intValue() > 0 || (Boolean) this.sending.getValue()) {
            return Unit.INSTANCE;
        }
        this.error.setValue(null);
        // Without agreement, the request is refused with both an inline error and a short toast.
        if (!UiComponents.readFlag(this.agreed)) {
            this.error.setValue("请先勾选同意《用户协议》和《隐私政策》");
            Toast.makeText(this.context, "请先勾选同意用户协议与隐私政策", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // Same rule as login: 1, then a digit from 3 to 9, then nine more digits, 11 in total.
        if (!Pattern.compile("^1[3-9]\\d{9}$").matcher((String) this.phone.getValue()).matches()) {
            this.error.setValue("请输入正确的手机号");
            return Unit.INSTANCE;
        }
        // The action is marked as sending before the launch, so a second tap returns at the first
        // check.
        this.sending.setValue(Boolean.TRUE);
        // The phone number is read once here and passed on as-is, without trimming.
        String value = (String) this.phone.getValue();
        SmsCodeCallback smsCodeCallback = new SmsCodeCallback(this.context, this.sending, this.countdown, this.hint, this.error);
        AccountViewModel accountViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(value, "phone");
        BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsSendFlow(value, smsCodeCallback, null));
        return Unit.INSTANCE;
    }
}
