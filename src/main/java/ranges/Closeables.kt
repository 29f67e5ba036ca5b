package ranges

/** kotlin.ranges' coerceAtMost under the workshop's ranges.Closeables. */
object Closeables {
    @JvmStatic fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
