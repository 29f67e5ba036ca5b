/*
 * Continuation for the suspending ProfileScreenKt.checkPaymentResult, keeping its context, session
 * and loading state in fields across suspension.
 */
package app.account2;

import android.content.Context;

import app.main.AccountViewModel;
import app.ui.ProfileScreenKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

public final class PaymentContinuation extends ContinuationImpl {
    public Context context;
    public AccountViewModel session;
    public MutableState loading;
    public int label;
    public Object result;

    public PaymentContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption. checkPaymentResult then works from this
        // object's saved fields and label, not from the null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return ProfileScreenKt.checkPaymentResult(null, null, null, null, this);
    }
}
