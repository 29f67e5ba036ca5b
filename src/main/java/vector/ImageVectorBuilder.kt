package vector

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.SolidBrush

/*
 * ImageVector.Builder as the icon code uses it: a 24dp material icon; addPath(builder, nodes, fill)
 * adds one filled path (VerticalLineNode = an absolute vertical line, PathNode.VerticalTo).
 */
class ImageVectorBuilder(name: String, autoMirror: Boolean) {
    /**
     * The viewport matches the 24dp size, so one path unit draws as one dp.
     */
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        // Each element must be a VerticalLineNode or a PathNode; anything else fails the cast with
        // ClassCastException. Only the fill is set, so stroke and fill type keep the builder's
        // defaults.
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<Any>, fill: SolidBrush) {
            builder.builder.addPath(
                nodes.map { if (it is VerticalLineNode) PathNode.VerticalTo(it.y) else it as PathNode },
                fill = SolidColor(Color(fill.color.toULong())),
            )
        }
    }
}

class VerticalLineNode(val y: Float)

object PathDefaults {
    @JvmField val defaultFillType: Int = 0
}
