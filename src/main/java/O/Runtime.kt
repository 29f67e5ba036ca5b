package O

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/*
 * Obfuscated runtime names: ComposeHelpers.set / updateNode = Updater.set, collectAsState,
 * mutableStateOf, mutableIntStateOf, LaunchedEffect(key, block); Remember.empty and
 * ComposerCompanion.EMPTY = Composer.Empty; RuntimeSingleton.STRUCTURAL_EQUALITY = structuralEqualityPolicy().
 */
object ComposeHelpers {
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = updateNode(setter, composer, value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun updateNode(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: Composer): State<*> = composer.runIn { flow.collectAsState() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)

    @JvmStatic fun mutableIntStateOf(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun LaunchedEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) =
        composer.runIn { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}

object Remember {
    @JvmField val empty: Any = Composer.Empty
}

object ComposerCompanion {
    @JvmField val EMPTY: Any = Composer.Empty
}

object RuntimeSingleton {
    @JvmField val STRUCTURAL_EQUALITY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Runs [content] in the composition of this composer, which the decompiled Java passes as an argument. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.runIn(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
