/*
 * Validates the login form held in shared Compose states and, if it passes, starts the matching
 * account request in the view model's coroutine scope. The value of loginType selects the flow: 0
 * is phone plus SMS code, 1 is email and password login, and any other value is email and password
 * registration. Validation errors go to errorMessage. A successful start sets loading to true, and
 * the AuthResultHandler built here clears it and routes the result when the request finishes.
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
import app.main.PasswordLoginHandler;
import app.main.RegisterFlow;
import app.main.SmsLoginHandler;

import app.ui.UiComponents;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class LoginAction implements ClickAction {
    public final Context context;
    public final MutableState loading;
    public final MutableState errorMessage;
    public final MutableState agreed;
    public final MutableState loginType;
    public final MutableState phone;
    public final MutableState code;
    public final MutableState email;
    public final MutableState password;
    public final AccountViewModel viewModel;

    public LoginAction(Context context, AccountViewModel viewModel, MutableState loading, MutableState errorMessage, MutableState agreed, MutableState loginType, MutableState phone, MutableState code, MutableState email, MutableState password) {
        this.context = context;
        this.viewModel = viewModel;
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.agreed = agreed;
        this.loginType = loginType;
        this.phone = phone;
        this.code = code;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Object invoke() {
        // A click while loading is true does nothing, so a second request cannot start before the
        // first has returned.
        if (!(Boolean) this.loading.getValue()) {
            // The previous error is cleared so that only the first failing check below is shown.
            this.errorMessage.setValue(null);
            // Agreement is checked before any field. Without it, both an inline error and a short
            // toast appear.
            if (!UiComponents.readFlag(this.agreed)) {
                this.errorMessage.setValue("请先勾选同意《用户协议》和《隐私政策》");
                Toast.makeText(this.context, "请先勾选同意用户协议与隐私政策", Toast.LENGTH_SHORT).show();
            } else if (((Number) this.loginType.getValue()).intValue() == 0 && !Pattern.compile("^1[3-9]\\d{9}$").matcher((String) this.phone.getValue()).matches()) {
                this.errorMessage.setValue("请输入正确的手机号");
            } else if (((Number) this.loginType.getValue()).intValue() == 0 && ((String) this.code.getValue()).length() != 6) {
                this.errorMessage.setValue("请输入 6 位短信验证码");
            } else if (((Number) this.loginType.getValue()).intValue() != 0 && (StringsKt.isBlank((String) this.email.getValue()) || !StringsKt.contains((String) this.email.getValue(), "@", false))) {
                this.errorMessage.setValue("请输入正确的邮箱");
            } else if (((Number) this.loginType.getValue()).intValue() != 0 && ((String) this.password.getValue()).length() < 8) {
                this.errorMessage.setValue("密码至少 8 位");
            } else {
                // Loading is set before the launch so that repeated clicks are ignored until
                // AuthResultHandler resets it.
                this.loading.setValue(Boolean.TRUE);
                final AuthResultHandler authResultHandler = new AuthResultHandler(this.loading, this.errorMessage, this.context);
                if (((Number) this.loginType.getValue()).intValue() == 0) {
                    AccountViewModel smsViewModel = this.viewModel;
                    String phoneNumber = (String) this.phone.getValue();
                    String smsCode = (String) this.code.getValue();
                    Intrinsics.checkNotNullParameter(phoneNumber, "phone");
                    Intrinsics.checkNotNullParameter(smsCode, "code");
                    // The request runs in viewModelScope, so its lifetime follows the view model
                    // rather than the composition.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(smsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsLoginHandler(phoneNumber, smsCode, authResultHandler, null));
                } else if (((Number) this.loginType.getValue()).intValue() == 1) {
                    AccountViewModel loginViewModel = this.viewModel;
                    // The email is trimmed only here, when it is passed to the request. The
                    // validation above saw the untrimmed text.
                    String trimmedEmail = StringsKt.trim((String) this.email.getValue()).toString();
                    String passwordValue = (String) this.password.getValue();
                    Intrinsics.checkNotNullParameter(trimmedEmail, "email");
                    Intrinsics.checkNotNullParameter(passwordValue, "password");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordLoginHandler(trimmedEmail, passwordValue, authResultHandler, null));
                } else {
                    // Any loginType other than 0 or 1 falls through to registration.
                    AccountViewModel registerViewModel = this.viewModel;
                    String trimmedEmail = StringsKt.trim((String) this.email.getValue()).toString();
                    String passwordValue = (String) this.password.getValue();
                    Intrinsics.checkNotNullParameter(trimmedEmail, "email");
                    Intrinsics.checkNotNullParameter(passwordValue, "password");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(registerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterFlow(trimmedEmail, passwordValue, authResultHandler, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
