/*
 * Reads theme colours for callers that hold a Composer but are not composable functions
 * themselves. Each getter goes through pick, which invokes a stored composable lambda with that
 * composer to get the current MaterialTheme colour scheme, selects one role and returns the
 * Color's packed value as a Long. Several getters share a role: textColor, textPrimary and
 * textTertiary all read onSurface. AppColors only forwards to ThemeColors getters, so both name
 * sets always return the same values.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The app's palette as the Java screens read it: each member takes the composer and returns
 * a Color as its packed long, taken from the MaterialTheme colour scheme GarleRixTheme sets.
 */
object ThemeColors {
    @JvmStatic fun primary(composer: Composer): Long = pick(composer) { it.primary }
    @JvmStatic fun secondary(composer: Composer): Long = pick(composer) { it.secondary }
    @JvmStatic fun onPrimary(composer: Composer): Long = pick(composer) { it.onPrimary }
    /**
     * accent reads the tertiary role, not a dedicated accent role.
     */
    @JvmStatic fun accent(composer: Composer): Long = pick(composer) { it.tertiary }
    /**
     * muted and textSecondary both read onSurfaceVariant.
     */
    @JvmStatic fun muted(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun outline(composer: Composer): Long = pick(composer) { it.outline }
    @JvmStatic fun surface(composer: Composer): Long = pick(composer) { it.surface }
    @JvmStatic fun background(composer: Composer): Long = pick(composer) { it.background }
    @JvmStatic fun error(composer: Composer): Long = pick(composer) { it.error }
    @JvmStatic fun textColor(composer: Composer): Long = pick(composer) { it.onSurface }
    @JvmStatic fun textPrimary(composer: Composer): Long = pick(composer) { it.onSurface }
    @JvmStatic fun textSecondary(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun textTertiary(composer: Composer): Long = pick(composer) { it.onSurface }
    /**
     * textHint and outline both read the outline role.
     */
    @JvmStatic fun textHint(composer: Composer): Long = pick(composer) { it.outline }
    /**
     * border reads outlineVariant, the fainter outline role.
     */
    @JvmStatic fun border(composer: Composer): Long = pick(composer) { it.outlineVariant }
    @JvmStatic fun adBackground(composer: Composer): Long = pick(composer) { it.tertiaryContainer }
    /**
     * The video card's background and subtitle use the inverse roles, so they contrast with the
     * normal surface in either theme.
     */
    @JvmStatic fun videoBackground(composer: Composer): Long = pick(composer) { it.inverseSurface }
    @JvmStatic fun videoSubtitle(composer: Composer): Long = pick(composer) { it.inverseOnSurface }
    /** Text on the video card, which stays dark in both themes. */
    @JvmField val videoForeground: Long = Color.White.value.toLong()
}

/**
 * Kept as a composable lambda value so that pick can call it from plain code. pick casts it to its
 * (Composer, Int) form and passes the caller's composer with changed flags 0. The composer must
 * belong to a composition inside the app theme, or the scheme read is MaterialTheme's default.
 */
private val currentScheme: @Composable () -> ColorScheme = { MaterialTheme.colorScheme }

/** Runs [read] on the colour scheme the composer's composition provides. */
@Suppress("UNCHECKED_CAST")
internal inline fun pick(composer: Composer, read: (ColorScheme) -> Color): Long =
    read((currentScheme as (Composer, Int) -> ColorScheme)(composer, 0)).value.toLong()

/** The workshop's palette under its names: the ThemeColors above. */
object AppColors {
    // AppColors.accent is ThemeColors.accent, which is the tertiary role.
    @JvmStatic fun accent(composer: Composer): Long = ThemeColors.accent(composer)
    // accentSecondary reads primary, so the secondary accent follows the theme's primary colour.
    @JvmStatic fun accentSecondary(composer: Composer): Long = ThemeColors.primary(composer)
    @JvmStatic fun background(composer: Composer): Long = ThemeColors.background(composer)
    // The image placeholder takes the border colour, which is outlineVariant.
    @JvmStatic fun imagePlaceholder(composer: Composer): Long = ThemeColors.border(composer)
    // ink resolves to onSurface through textPrimary.
    @JvmStatic fun ink(composer: Composer): Long = ThemeColors.textPrimary(composer)
    @JvmStatic fun mutedText(composer: Composer): Long = ThemeColors.muted(composer)
    @JvmStatic fun outline(composer: Composer): Long = ThemeColors.outline(composer)
    @JvmStatic fun surface(composer: Composer): Long = ThemeColors.surface(composer)
}
