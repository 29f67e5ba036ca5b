package z2

import androidx.compose.runtime.Composer
import app.theme.pick

/** The palette under the z2 member names the start dialogs read (see app.theme.ThemeColors). */
object ThemeColors {
    /**
     * Each getter hands the caller's Composer to pick with one palette role; bodyColor reads
     * onSurfaceVariant and inactiveColor reads outline.
     */
    @JvmStatic fun surfaceColor(composer: Composer): Long = pick(composer) { it.surface }
    @JvmStatic fun titleColor(composer: Composer): Long = pick(composer) { it.onSurface }
    @JvmStatic fun primaryColor(composer: Composer): Long = pick(composer) { it.primary }
    @JvmStatic fun bodyColor(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun inactiveColor(composer: Composer): Long = pick(composer) { it.outline }
}
