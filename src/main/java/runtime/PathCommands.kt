package runtime

import androidx.compose.ui.graphics.vector.PathNode

/**
 * A vector path as the icon code writes it (PathBuilder): the commands go to [nodes], where the
 * code also adds vertical lines itself (vector.VerticalLineNode).
 */
class PathCommands(@Suppress("UNUSED_PARAMETER") mask: Int) {
    /**
     * Typed Any so callers can add nodes of their own beside PathNode ones. The order of adds is
     * the path's drawing order.
     */
    @JvmField val nodes = ArrayList<Any>()

    fun moveTo(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun lineTo(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineToRelative(dx: Float) = add(PathNode.RelativeHorizontalTo(dx))
    fun close() = add(PathNode.Close)

    /**
     * Returns this so that commands can be chained.
     */
    private fun add(node: PathNode): PathCommands = apply { nodes.add(node) }
}
