package graphics

/** Color(argb) as a packed long under graphics.ColorUtil.fromArgb. */
object ColorUtil {
    @JvmStatic fun fromArgb(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
