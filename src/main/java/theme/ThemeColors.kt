/*
 * Gives each colour name the lambdas read one palette role, looked up through pick with the
 * caller's composer, and defines the voice button's two Appearance values. Several names share a
 * role. primary, activeColor, highlight and accent read primary. buttonTextColor, onButtonColor,
 * onPrimary and onHighlight read onPrimary. textColor, iconColor and iconTint read onSurface. The
 * muted, hint, placeholder, content and secondary names read onSurfaceVariant.
 */
package theme

import androidx.compose.runtime.Composer
import app.theme.pick

/** The palette under the member names the account and profile lambdas read (see app.theme.ThemeColors). */
object ThemeColors {
    @JvmStatic fun primary(composer: Composer): Long = pick(composer) { it.primary }
    @JvmStatic fun buttonTextColor(composer: Composer): Long = pick(composer) { it.onPrimary }
    @JvmStatic fun activeColor(composer: Composer): Long = pick(composer) { it.primary }
    @JvmStatic fun mutedText(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun onButtonColor(composer: Composer): Long = pick(composer) { it.onPrimary }
    @JvmStatic fun textColor(composer: Composer): Long = pick(composer) { it.onSurface }
    @JvmStatic fun hintColor(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    /**
     * accentColor reads tertiary, while accent reads primary.
     */
    @JvmStatic fun accentColor(composer: Composer): Long = pick(composer) { it.tertiary }
    @JvmStatic fun placeholderColor(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun iconColor(composer: Composer): Long = pick(composer) { it.onSurface }
    @JvmStatic fun onPrimary(composer: Composer): Long = pick(composer) { it.onPrimary }
    @JvmStatic fun contentColor(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun mutedColor(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun highlight(composer: Composer): Long = pick(composer) { it.primary }
    @JvmStatic fun onHighlight(composer: Composer): Long = pick(composer) { it.onPrimary }
    @JvmStatic fun secondaryText(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
    @JvmStatic fun iconTint(composer: Composer): Long = pick(composer) { it.onSurface }
    @JvmStatic fun accent(composer: Composer): Long = pick(composer) { it.primary }
    /**
     * secondary reads onSurfaceVariant, like mutedText.
     */
    @JvmStatic fun secondary(composer: Composer): Long = pick(composer) { it.onSurfaceVariant }
}

/** The voice button's two looks: recording (active) and idle. */
object ThemeStyles {
    /**
     * Color(argb).value is the packed ULong form. toLong keeps its bits, and AppearanceKt.render
     * turns it back with toULong, so the colour passes through the Long field unchanged.
     */
    @JvmField val active = material.Appearance(androidx.compose.ui.graphics.Color(0xFFE53935).value.toLong())
    @JvmField val idle = material.Appearance(androidx.compose.ui.graphics.Color(0xFF9E9E9E).value.toLong())
}
