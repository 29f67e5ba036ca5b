/*
 * Coroutine body that shows a short toast reading 操作失败： followed by the captured exception's
 * message. A null message appears as the text null.
 */
package app.jalvilin;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.ComposableLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.widget.Toast;

public final class ErrorToast extends SuspendLambda implements ComposableLambda {
    public final Context $this_showError;
    public final Exception $e;

    /**
     * Captures the context that shows the toast and the exception whose message it reports.
     */
    public ErrorToast(Context context, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$this_showError = context;
        this.$e = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorToast(this.$this_showError, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit, whatever the body returned.
        ErrorToast task = (ErrorToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder("操作失败：");
        final Exception exc = this.$e;
        sb.append(exc.getMessage());
        Toast.makeText(this.$this_showError, sb.toString(), 0).show();
        return Unit.INSTANCE;
    }
}
