/*
 * Effect cleanup that clears PaymentManager's OnWxPayResult callback by setting it to null when
 * the effect is disposed.
 */
package app.account2;

import com.garlerix.acc.data.PaymentManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class WxPayResultClearer implements DisposableEffectResult {
    @Override // DisposableEffectResult
    public final void dispose() {
        PaymentManager.INSTANCE.setOnWxPayResult(null);
    }
}
