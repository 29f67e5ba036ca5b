package C

import androidx.compose.runtime.Composer

/** Outlined composer steps: nextReplaceGroup closes the current replace group, opens [key] and returns its remembered value. */
object ComposerOutlines {
    /**
     * Ends the open replace group before starting [key] so the two are siblings, not nested.
     * rememberedValue returns Composer.Empty until something is stored.
     */
    @JvmStatic fun nextReplaceGroup(key: Int, composer: Composer, unused: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
