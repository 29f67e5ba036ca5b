/*
 * Sets the AccountViewModel's privacy key to true in a MutablePreferences, as a two-argument
 * suspend block that finishes without suspending.
 */
package app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * 将隐私协议已同意的标记写入偏好存储。
 */
public final class StartupPrefsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the preferences passed to create. It is set only on the copies that create builds, so
     * invokeSuspend must run on such a copy.
     */
    public Object value;
    public final AccountViewModel viewModel;

    public StartupPrefsBlock(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupPrefsBlock startupPrefsBlock = new StartupPrefsBlock(viewModel, continuation);
        startupPrefsBlock.value = obj;
        return startupPrefsBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance through create and runs its body at once, and it always
        // returns Unit.
        StartupPrefsBlock startupPrefsBlock = (StartupPrefsBlock) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupPrefsBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) value;
        AccountViewModel viewModel = this.viewModel;
        Boolean agreed = Boolean.TRUE;
        Preferences.Key key = viewModel.privacyStore;
        Intrinsics.checkNotNullParameter(key, "key");
        // The flag is only ever written as true here, so running the block again leaves the same
        // value.
        mutablePreferences.set(key, agreed);
        return Unit.INSTANCE;
    }
}
