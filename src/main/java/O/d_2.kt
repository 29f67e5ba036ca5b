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
 * Obfuscated runtime helpers: d_2.X = updateChangedFlags; for the workshop: L = mutableIntStateOf,
 * M = mutableStateOf(value, policy), U = Updater.set, c = DisposableEffect(key),
 * f = LaunchedEffect(key), v = collectAsState, z = the composition coroutine scope of
 * rememberCoroutineScope.
 */
object d_2 {
    @JvmStatic fun X(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic fun L(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun M(value: Any?, policy: SnapshotMutationPolicy<*>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun U(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(key: Any?, effect: Function1<*, *>, composer: Composer) =
        composer.runIn { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(block: Function2<*, *, *>, composer: Composer, key: Any?) =
        composer.runIn { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    @JvmStatic fun v(flow: StateFlow<*>, composer: Composer): State<*> = composer.runIn { flow.collectAsState() }

    @JvmStatic fun z(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}
