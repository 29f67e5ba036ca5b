package util

/** coerceAtMost under util.Clamping (layout.TextDefaults' weight). */
object Clamping {
    @JvmStatic fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
