package app.account2;

import com.garlerix.acc.data.PaymentManager;

import runtime.Disposable;

/**
 * Disposal hook that removes the WeChat Pay result callback, so the payment manager no longer
 * holds a stale listener.
 */
public final class WxPayResultClearer implements Disposable {
    @Override // runtime.Disposable
    public final void clearWxPayResult() {
        PaymentManager.INSTANCE.setOnWxPayResult(null);
    }
}
