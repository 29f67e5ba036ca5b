/*
 * Handles a top-up click. It stops with a toast for a logged-out user, for the "wx" method when
 * the device cannot use WeChat Pay, and for a null activity. Otherwise it marks submitting true
 * and launches a PayOrderFlow on the given scope with the selected plan's product, the shared
 * states and the view model.
 */
package app.account2;

import callbacks.ClickAction;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import app.main.AccountViewModel;
import kotlin.Unit;
import app.ui.ProfileScreenKt;

import android.app.Activity;
import android.content.Context;

import com.garlerix.acc.data.PaymentManager;

import java.util.List;

public final class ChargeAction implements ClickAction {
    public final boolean loggedIn;
    public final Context context;
    public final Activity activity;
    public final List items;
    public final CoroutineScope scope;
    public final MutableState submitting;
    public final MutableState payMethod;
    public final MutableState selectedIndex;
    public final MutableState errorMessage;
    public final AccountViewModel onPaid;

    public ChargeAction(boolean loggedIn, Context context, Activity activity, List items, CoroutineScope scope, MutableState submitting, MutableState payMethod, MutableState selectedIndex, MutableState errorMessage, AccountViewModel onPaid) {
        this.loggedIn = loggedIn;
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.scope = scope;
        this.submitting = submitting;
        this.payMethod = payMethod;
        this.selectedIndex = selectedIndex;
        this.errorMessage = errorMessage;
        this.onPaid = onPaid;
    }

    @Override
    public final Object invoke() {
        // Returns silently while submitting is true, so repeated taps during a running payment do
        // nothing and show no toast.
        if ((Boolean)this.submitting.getValue()) return Unit.INSTANCE;
        if (!this.loggedIn) {
            ProfileScreenKt.showToast(this.context, "请先登录后再充值");
            return Unit.INSTANCE;
        }
        // Only the "wx" method gets a support check; any other pay method value goes straight on.
        if (Intrinsics.areEqual((String) this.payMethod.getValue(), "wx") && !PaymentManager.INSTANCE.isWxPaySupported(this.context)) {
            ProfileScreenKt.showToast(this.context, "未安装微信或版本过低，请改用支付宝");
            return Unit.INSTANCE;
        }
        if (this.activity == null) {
            ProfileScreenKt.showToast(this.context, "支付环境异常");
            return Unit.INSTANCE;
        }
        // Set before the launch, so a second tap that arrives before the coroutine runs is caught
        // by the first guard. Nothing here resets it; the same state is handed to the flow.
        this.submitting.setValue(true);
        // selectedIndex must be a valid index into items, and the element there must be a Plan;
        // its product is what gets paid for.
        PayOrderFlow flow = new PayOrderFlow(
                this.context, this.activity, ((Plan)this.items.get(((Number)this.selectedIndex.getValue()).intValue())).product,
                this.payMethod, this.submitting, this.errorMessage, this.onPaid, null);
        // With the default start, launch returns at once, so invoke finishes before the order flow
        // does.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, flow);
        return Unit.INSTANCE;
    }
}
