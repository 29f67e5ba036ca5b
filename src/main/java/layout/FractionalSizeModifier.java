/*
 * Measures its single child at a fraction of the incoming maximum size, on the axes that direction
 * does not exclude, then reports the child's measured size as its own. An axis that is unbounded,
 * or excluded by direction, keeps the incoming min and max unchanged.
 */
package layout;

import constraints.ConstraintsFactory;

import maps.EmptyMaps;

import measure.ChildMeasurable;
import measure.LayoutResult;
import measure.LayoutScope;
import measure.MeasuredChild;

import node.MeasuringNode;

import placement.PlaceableLambda;

import ui.NodeBase;

import unit.ConstraintValues;

import util.Clamping;

public final class FractionalSizeModifier extends NodeBase implements MeasuringNode {

    public float fraction;

    // 1 keeps the incoming width constraints, 2 keeps the incoming height constraints
    public int direction;

    @Override
    public final LayoutResult measure(LayoutScope scope, ChildMeasurable measurable, long constraints) {
        int minWidth;
        int maxWidth;
        if (ConstraintValues.hasBoundedWidth(constraints) && direction != 1) {
            // Width is fixed to round(maxWidth times fraction), clamped into the incoming range.
            // With max 400, min 0 and a fraction of 0.5 the child gets exactly 200; a fraction of
            // 1.5 gives 600, which is clamped to 400.
            minWidth = Clamping.coerceIn(Math.round((float) ConstraintValues.getMaxWidth(constraints) * fraction), ConstraintValues.getMinWidth(constraints), ConstraintValues.getMaxWidth(constraints));
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintValues.getMinWidth(constraints);
            maxWidth = ConstraintValues.getMaxWidth(constraints);
        }

        int minHeight;
        int maxHeight;
        if (ConstraintValues.hasBoundedHeight(constraints) && direction != 2) {
            // Height follows the same rule and is skipped when direction is 2.
            minHeight = Clamping.coerceIn(Math.round((float) ConstraintValues.getMaxHeight(constraints) * fraction), ConstraintValues.getMinHeight(constraints), ConstraintValues.getMaxHeight(constraints));
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintValues.getMinHeight(constraints);
            maxHeight = ConstraintValues.getMaxHeight(constraints);
        }

        long childConstraints = ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight);
        final MeasuredChild placeable = measurable.measure(childConstraints);
        // The reported size is the child's size, which can differ from the constraints if the
        // child ignores them.
        int width = placeable.width;
        int height = placeable.height;
        final PlaceableLambda placeAction = new PlaceableLambda(placeable, 8);

        return scope.layout(width, height, EmptyMaps.EMPTY, placeAction);
    }
}
