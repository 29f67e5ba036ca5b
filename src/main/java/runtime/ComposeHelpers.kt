@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import app.compose.ComposeHelpers as Helpers

/*
 * runtime.* names of the account and profile lambdas: ComposeHelpers.set(setter, composer, value)
 * = Updater.set, updateChangedFlags = the runtime's, mutableStateOf, createScope, launchedEffect = LaunchedEffect(key, block).
 */
object ComposeHelpers {
    /**
     * Alias of set.
     */
    @JvmStatic fun updateNode(setter: Function2<*, *, *>, composer: Composer, value: Any?) = set(setter, composer, value)

    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = Helpers.setValue(setter, composer, value)

    /**
     * Delegates to the runtime, so the bit layout of the flags stays the runtime's own.
     */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /**
     * Goes through Helpers.rememberState rather than the runtime's mutableStateOf.
     */
    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = Helpers.rememberState(value, policy)

    /** rememberCoroutineScope's scope: bound to the composition's context. */
    @JvmStatic fun createScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /**
     * The argument order is block, composer, key. This differs from LaunchedEffect(key, block), so
     * callers must not swap them.
     */
    @JvmStatic fun launchedEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) = Helpers.runEffect(block, composer, key)
}

/** Composer.Empty, the slot value of nothing remembered yet. */
object Remember {
    /**
     * Both names hold the one sentinel, so remembered slots are compared with it by identity.
     */
    @JvmField val empty: Any = Composer.Empty
    @JvmField val EMPTY: Any = Composer.Empty
}

/** structuralEqualityPolicy() under runtime.EmptyKey.structuralPolicy / defaultPolicy. */
object EmptyKey {
    /**
     * Both policies compare with ==, so writing a value equal to the current one does not notify
     * readers.
     */
    @JvmField val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    @JvmField val defaultPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
