/*
 * Writes a string into a MutablePreferences under the MainViewModel's conversations key, as a
 * two-argument suspend block. The view model's cacheStore produces the string from the ValueSource
 * captured at construction, and the body runs without suspending.
 */
package app.main;

import F2.Continuation;
import H2.SuspendLambda;
import N2.Function2;
import Q2.ResultKt;
import B2.Unit;
import R.ValueSource;
import O2.Intrinsics;
import t1.MutablePreferences;
import t1.PreferenceKey;

/**
 * 将 valueSource 经 cacheStore 转成的字符串写入偏好存储。
 */
public final class SaveStringAction extends SuspendLambda implements Function2 {
    public Object value;
    public final MainViewModel viewModel;
    public final ValueSource valueSource;

    public SaveStringAction(MainViewModel viewModel, ValueSource valueSource, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.valueSource = valueSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveStringAction saveStringAction = new SaveStringAction(viewModel, valueSource, continuation);
        // Each invocation gets a fresh instance that carries the captured view model and source
        // plus the received preferences.
        saveStringAction.value = obj;
        return saveStringAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveStringAction saveStringAction = (SaveStringAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveStringAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) value;
        MainViewModel viewModel = this.viewModel;
        PreferenceKey key = viewModel.conversationsStore;
        ValueSource valueSource = this.valueSource;
        // The string is read when the block runs, not when it is created, so the source's state at
        // that moment is what gets stored.
        String readString = viewModel.cacheStore.readString(valueSource);
        Intrinsics.checkNotNullParameter("key", key);
        mutablePreferences.set(key, readString);
        return Unit.INSTANCE;
    }
}
