/*
 * Coroutine body that shows a short toast saying whether saving to the gallery worked, based on
 * the captured success flag.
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

public final class SaveResultToast extends SuspendLambda implements ComposableLambda {
    public final Context $context;
    public final boolean $success;

    /**
     * success picks the text: true gives 已保存到相册 and false gives 保存失败.
     */
    public SaveResultToast(Context context, boolean success, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$success = success;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveResultToast(this.$context, this.$success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately and always returns Unit.
        SaveResultToast task = (SaveResultToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$success ? "已保存到相册" : "保存失败";
        Toast.makeText(this.$context, str, 0).show();
        return Unit.INSTANCE;
    }
}
