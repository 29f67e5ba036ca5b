package android.support.v4.media.session

/** Offset packing under the obfuscated OffsetHelper: x in the high 32 bits, y in the low. */
object OffsetHelper {
    @JvmStatic fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
