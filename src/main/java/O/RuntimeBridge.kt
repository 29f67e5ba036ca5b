/*
 * Gives Java code the Compose runtime entry points under their library names. Calls that must take
 * part in composition run the real composable inside the composer they are passed, through runIn.
 * The file-level suppression allows direct calls into runtime functions that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Runtime calls for the Java screens: updateChangedFlags, mutableIntStateOf, mutableStateOf(value, policy),
 * set = Updater.set, DisposableEffect(key), LaunchedEffect(key), collectAsState and
 * createCompositionCoroutineScope = the composition coroutine scope of rememberCoroutineScope.
 */
object RuntimeBridge {
    /**
     * Returns the runtime's rewrite of the changed flags for a recomposition call.
     */
    @JvmStatic @JvmName("updateChangedFlags") fun changedFlagsOf(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /**
     * Keeps the Int unboxed in a MutableIntState.
     */
    @JvmStatic @JvmName("mutableIntStateOf") fun intStateOf(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

    /**
     * Casts the untyped policy so the state uses whatever equality policy the caller passes, for
     * example STRUCTURAL_EQUALITY.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("mutableStateOf") fun stateOf(value: Any?, policy: SnapshotMutationPolicy<*>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)

    /**
     * Has the same body as ComposeHelpers.updateNode, so both names run the same Updater.set
     * logic.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("set") fun updaterSet(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    /**
     * The effect is cast to the DisposableEffectScope form, and it runs again whenever key
     * changes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("DisposableEffect") fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) =
        composer.runIn { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    /**
     * Takes its arguments as block, composer, key, which differs from the LaunchedEffect(key,
     * block) order it calls.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("LaunchedEffect") fun launchedEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) =
        composer.runIn { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /**
     * Reads the flow's current value as the initial state and then follows later values while
     * composed.
     */
    @JvmStatic @JvmName("collectAsState") fun stateOfFlow(flow: StateFlow<*>, composer: Composer): State<*> = composer.runIn { flow.collectAsState() }

    /**
     * Passes EmptyCoroutineContext, so the scope adds no context of its own beyond what the
     * runtime supplies for this composer.
     */
    @JvmStatic @JvmName("createCompositionCoroutineScope") fun compositionScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}
