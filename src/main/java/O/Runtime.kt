package O

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.structuralEqualityPolicy

/*
 * Runtime names of the Java screens: ComposeHelpers.set / updateNode = Updater.set; Remember.empty and
 * ComposerCompanion.EMPTY = Composer.Empty; RuntimeSingleton.STRUCTURAL_EQUALITY = structuralEqualityPolicy().
 */
object ComposeHelpers {
    /**
     * Same as updateNode. Updater.set runs the setter on insertion or when [value] differs from
     * the one last set.
     */
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = updateNode(setter, composer, value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun updateNode(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

}

/**
 * The sentinel rememberedValue returns when nothing is stored. Compare against it by identity.
 */
object Remember {
    @JvmField val empty: Any = Composer.Empty
}

object ComposerCompanion {
    /**
     * The same object as Remember.empty.
     */
    @JvmField val EMPTY: Any = Composer.Empty
}

object RuntimeSingleton {
    /**
     * States made with this policy ignore writes that are equals() to the current value.
     */
    @JvmField val STRUCTURAL_EQUALITY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Runs [content] in the composition of this composer, which the Java screens pass as an argument. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.runIn(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
