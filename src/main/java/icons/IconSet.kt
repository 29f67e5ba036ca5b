package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built once on first use and kept here. */
object IconSet {
    /**
     * Starts as null. Nothing in this object assigns it.
     */
    @JvmField var arrowUpward: ImageVector? = null

    /**
     * Returns the lazily built WorkshopIcons.generate.
     */
    @JvmStatic fun generateIcon(): ImageVector = WorkshopIcons.generate
}
