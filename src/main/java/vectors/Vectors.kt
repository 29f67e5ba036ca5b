package vectors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * ImageVector.Builder under the voice button's vectors.* names: a 24x24 icon built from PathNodes
 * filled with a graphics.SolidBrush colour.
 */

object VectorDefaults {
    @JvmField val fillType: Int = 0
}

/**
 * autoMirror is never passed on, so the builder keeps its default and these icons are not mirrored
 * in right-to-left layouts.
 */
class ImageVectorBuilder(name: String, @Suppress("UNUSED_PARAMETER") autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, brush: graphics.SolidBrush) {
            // Nodes are passed through unchanged; there is no VerticalLineNode conversion here.
            builder.builder.addPath(nodes, fill = SolidColor(Color(brush.color.toULong())))
        }
    }
}
