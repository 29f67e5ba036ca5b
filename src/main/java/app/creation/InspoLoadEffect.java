/*
 * Coroutine body for an effect that starts an inspiration load only while the item list is empty.
 * When it runs, it reads itemsState. If the list has no entries, it launches an InspoLoader on the
 * captured scope and hands it pendingState, autoLoad and the same itemsState. When items already
 * exist nothing is launched, so running the effect again does not trigger a second load.
 */
package app.creation;

import kotlin.coroutines.Continuation;

import functions.ComposableLambda;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;


public final class InspoLoadEffect extends SuspendLambda implements ComposableLambda {
    public final MutableState itemsState;
    public final CoroutineScope scope;
    public final MutableState pendingState;
    public final boolean autoLoad;

    public InspoLoadEffect(MutableState itemsState, CoroutineScope scope, MutableState pendingState, boolean autoLoad, Continuation continuation) {
        super(2, continuation);
        this.itemsState = itemsState;
        this.scope = scope;
        this.pendingState = pendingState;
        this.autoLoad = autoLoad;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the four captured values into a new instance bound to the given continuation.
        return new InspoLoadEffect(this.itemsState, this.scope, this.pendingState, this.autoLoad, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs its body at once; the result is always Unit.
        InspoLoadEffect inspoLoadEffect = (InspoLoadEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        inspoLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it resumed with holds a failure.
        ResultKt.throwOnFailure(result);
        MutableState itemsState = this.itemsState;
        // getValue() is cast to List, so the state must hold a non-null list.
        if (((List) itemsState.getValue()).isEmpty()) {
            // The load runs in its own coroutine on scope, so this body returns immediately rather
            // than waiting for items.
            CoroutineLauncher.launch(this.scope, null, 0, new InspoLoader(this.pendingState, this.autoLoad, itemsState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
