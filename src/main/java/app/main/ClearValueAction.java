/*
 * Removes the conversations key held by a MainViewModel from a MutablePreferences. It works as a
 * two-argument suspend block whose first argument is the preferences, and its body runs to the end
 * without suspending.
 */
package app.main;

import F2.Continuation;
import H2.SuspendLambda;
import N2.Function2;
import Q2.ResultKt;
import B2.Unit;
import t1.MutablePreferences;

/**
 * 从偏好存储中移除 conversationsStore 对应的键。
 */
public final class ClearValueAction extends SuspendLambda implements Function2 {
    public Object value;
    public final MainViewModel viewModel;

    public ClearValueAction(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearValueAction clearValueAction = new ClearValueAction(viewModel, continuation);
        // The received preferences are kept in value so invokeSuspend can reach them; each call of
        // invoke works on its own fresh copy.
        clearValueAction.value = obj;
        return clearValueAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearValueAction clearValueAction = (ClearValueAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        clearValueAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) value).remove(viewModel.conversationsStore);
        return Unit.INSTANCE;
    }
}
