package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/*
 * Screens call Compose runtime helpers under these names, passing the composer as an
 * argument. This package holds the ones UiComponents calls (app.compose.*), each forwarding to the
 * real runtime call:
 *   ComposeHelpers.setValue(setter, composer, value) -> Updater(composer).set(value, setter)
 *   ComposeHelpers.rememberState(value, policy)      -> mutableStateOf(value, policy)
 *   ComposeHelpers.runEffect(block, composer, key)   -> LaunchedEffect(key, block)
 *   ComposeHelpers.attachHandler(key, effect, composer) -> DisposableEffect(key, effect)
 *   ComposeHelpers.currentLoadScope(composer)        -> the scope rememberCoroutineScope() makes, which
 *     LoadScopeHolder (the runtime's CompositionScopedCoroutineScopeCanceller) keeps remembered
 *   Remember.Empty -> Composer.Empty; StatePolicy.STATE_POLICY -> structuralEqualityPolicy()
 */
object ComposeHelpers {
    /**
     * Updater.set writes only when inserting or when value differs from the last remembered one.
     * An equal value leaves the node untouched.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setValue(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    /**
     * Nothing is remembered here, so the caller must keep the returned state across recompositions
     * or it resets.
     */
    @JvmStatic
    fun rememberState(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        mutableStateOf(value, policy)

    /**
     * A changed key cancels the running block and starts it again. An unchanged key keeps the one
     * already running.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /**
     * On a key change the previous effect's onDispose runs before the new effect starts.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun attachHandler(key: Any?, effect: Function1<*, *>, composer: Composer) =
        composer.call { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    @JvmStatic fun currentLoadScope(composer: Composer): CoroutineScope = runtime.ComposeHelpers.createScope(composer)
}

/** The remembered holder of a composition's coroutine scope: cancels the scope when the composition forgets it. */
class LoadScopeHolder(@JvmField val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() = Unit

    override fun onForgotten() = scope.cancel()

    /**
     * Abandoned means the composition never completed. The scope is cancelled the same way, so its
     * jobs do not outlive it.
     */
    override fun onAbandoned() = scope.cancel()
}

object Remember {
    /**
     * The sentinel rememberedValue returns for a slot not yet written. Callers compare against it
     * to decide whether to create the value.
     */
    @JvmField val Empty: Any = Composer.Empty
}

object StatePolicy {
    /**
     * Structural equality means writing a value equal to the current one triggers no
     * recomposition.
     */
    @JvmField val STATE_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/**
 * Runs [content] in the composition of this composer: the Java screens hand the composer over
 * as a plain argument, where Kotlin code would be composable itself.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)

/** A composable lambda the Java holds as a plain (composer, changed) function, as composable content. */
@Suppress("UNCHECKED_CAST")
fun content(f: Function2<*, *, *>?): (@Composable () -> Unit)? =
    f?.let { { (it as (Composer, Int) -> Any?)(currentComposer, 0) } }

/**
 * A (scope, composer, changed) lambda as a Row's composable content (button labels). A
 * ComposableLambda is every arity at once, so it is called as one rather than cast.
 */
@Suppress("UNCHECKED_CAST")
fun rowContent(f: Function3<*, *, *, *>): @Composable RowScope.() -> Unit = {
    if (f is ComposableLambda) f.invoke(this, currentComposer, 0) else (f as (RowScope, Composer, Int) -> Any?)(this, currentComposer, 0)
}
