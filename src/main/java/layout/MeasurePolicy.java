/*
 * Lays children out as a column. measure hands this policy, the incoming min and max sizes, the
 * spacing in pixels and a fresh slot array to RowColumnSupport.measureChildren, and placeChildren
 * builds a ColumnPlacement from the measured children and their positions. The four intrinsic
 * methods estimate the column's size without measuring it: heights add up the children, their
 * weighted shares and the gaps, while widths take the widest child at the height it would get.
 * Children with weight 0 are sized by their content, positive weights split what is left, and
 * children with a negative weight are skipped by both branches.
 */
package layout;

import constraints.ConstraintsFactory;

import java.util.List;

import maps.EmptyMaps;

import measure.ChildMeasurable;
import measure.IntrinsicScope;
import measure.LayoutPolicy;
import measure.LayoutResult;
import measure.LayoutScope;
import measure.MeasuredChild;

import ui.HorizontalAlignment;

import unit.ConstraintValues;

public final class MeasurePolicy implements LayoutPolicy, RowColumnPolicy {
    /**
     * Supplies both the gap between children, through getSpacing, and arrange, which positions the
     * children along the height.
     */
    public final VerticalArrangement verticalArrangement;

    public final HorizontalAlignment horizontalAlignment;

    public MeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope density, List measurables, int availableWidth) {
        // Spacing is rounded to whole pixels once and counted once per gap, that is size minus 1
        // times.
        int verticalAlignHeight = density.roundToPx(this.verticalArrangement.getSpacing());

        int n = 0;
        // An empty list reports 0 instead of subtracting a gap.
        if (!measurables.isEmpty()) {
            int mainAxisMax = 0;
            int sumWithWeight = 0;
            float weightUnitSize = 0.0F;
            int size = measurables.size();
            for (int i = 0; i < size; i++) {
                ChildMeasurable intrinsicMeasurable = (ChildMeasurable) measurables.get(i);

                float weight = (float) RowColumnSupport.getWeight(RowColumnSupport.getParentData(intrinsicMeasurable));
                int height = intrinsicMeasurable.maxIntrinsicHeight(availableWidth);
                // Weight-0 heights are summed directly. For weighted children, the height needed
                // per unit of weight is kept as a maximum, so each weighted child gets at least
                // its own height.
                if ((float) 0 == weight) {
                    sumWithWeight += height;
                } else if (weight > (float) 0) {
                    weightUnitSize += weight;
                    int v = Math.round((float) height / weight);
                    mainAxisMax = Math.max(mainAxisMax, v);
                }
            }
            // Example: fixed children of 40 and 60 plus one child of weight 2 and height 50 give
            // 25 per unit, so the total is 100 plus round(25 times 2), which is 150; with 8-pixel
            // spacing the result is 150 plus 2 times 8, which is 166.
            int sumWithoutWeight = sumWithWeight + Math.round((float) mainAxisMax * weightUnitSize);

            n = (measurables.size() - 1) * verticalAlignHeight + sumWithoutWeight;
        }

        return n;
    }

    @Override
    public long createConstraints(boolean isPrioritizing, int mainAxisMin, int mainAxisMax, int crossAxisMax) {
        // Without prioritizing, width runs from 0 to crossAxisMax, and height uses the main-axis
        // range as given.
        if (!isPrioritizing) {
            return ConstraintsFactory.create(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }

        // Heights are capped at 262142; the width limit then follows from the capped height.
        int minHeight = Math.min(mainAxisMin, 262142);

        // An unbounded max stays unbounded instead of being capped; a finite max of 300000, for
        // example, becomes 262142.
        int maxHeight = mainAxisMax != Integer.MAX_VALUE ? Math.min(mainAxisMax, 262142) : Integer.MAX_VALUE;

        // With no finite max height, the min height is used instead when asking maxSizeFor how
        // wide the box may be.
        int maxHeightWithFinite = maxHeight != Integer.MAX_VALUE ? maxHeight : minHeight;
        int maxWidthAllowed = ConstraintsFactory.maxSizeFor(maxHeightWithFinite);

        // The width limit only lowers a finite crossAxisMax; an unbounded one stays unbounded.
        int maxWidth = crossAxisMax != Integer.MAX_VALUE ? Math.min(maxWidthAllowed, crossAxisMax) : Integer.MAX_VALUE;
        return ConstraintsFactory.create(Math.min(maxWidthAllowed, 0), maxWidth, minHeight, maxHeight);
    }

    @Override
    public void arrange(int totalSize, LayoutScope density, int[] size, int[] size2) {
        this.verticalArrangement.arrange(totalSize, density, size, size2);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope density, List measurables, int height) {
        int verticalAlignHeight = density.roundToPx(this.verticalArrangement.getSpacing());

        int n = 0;
        if (!measurables.isEmpty()) {
            int heightConstraint = height;
            // Gaps are reserved first but never beyond the height, so occupiedSpace never exceeds
            // height and the space left for each child stays at or above 0.
            int occupiedSpace = Math.min((measurables.size() - 1) * verticalAlignHeight, heightConstraint);

            int maxWidth = 0;
            float totalWeight = 0.0F;
            int size = measurables.size();
            for (int i = 0; i < size; i++) {
                ChildMeasurable intrinsicMeasurable = (ChildMeasurable) measurables.get(i);

                float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(intrinsicMeasurable));
                if ((float) 0 == weight) {
                    // Each weight-0 child gets its content height, limited to what is left, and
                    // its width is asked for at that height; the used height is then taken from
                    // the remainder, in list order.
                    int h = height == Integer.MAX_VALUE ? height : height - occupiedSpace;
                    int usedHeight = Math.min(intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE), h);
                    occupiedSpace += usedHeight;
                    int w = intrinsicMeasurable.minIntrinsicWidth(usedHeight);
                    maxWidth = Math.max(maxWidth, w);
                } else if (weight > (float) 0) {
                    totalWeight += weight;
                }
            }

            // Leftover height is shared per unit of weight: nothing when no child has weight,
            // unbounded when height is unbounded, and otherwise round(remaining divided by total
            // weight).
            int heightPerWeight = totalWeight == 0.0F ? 0 : height == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(height - occupiedSpace, 0) / totalWeight);

            int size2 = measurables.size();

            for (int j = 0; j < size2; j++) {
                ChildMeasurable measurable = (ChildMeasurable) measurables.get(j);

                float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(measurable));
                if (weight > (float) 0) {
                    // Example: height 200, spacing 10 and three children reserve 20 for gaps. A
                    // fixed child of content height 50 brings the occupied space to 70. Weights 1
                    // and 3 then share 130, which is 32.5 per unit and rounds to 33, so those two
                    // children are measured at heights 33 and 99.
                    int height2 = heightPerWeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round((float) heightPerWeight * weight);
                    int v = measurable.minIntrinsicWidth(height2);
                    maxWidth = Math.max(maxWidth, v);
                }
            }

            n = maxWidth;
        }

        return n;
    }

    @Override
    public boolean equals(Object other) {
        boolean i;
        if (this == (Object) other) {
            i = true;
        } else if (!(other instanceof MeasurePolicy)) {
            i = false;
        } else if (!this.verticalArrangement.equals(((MeasurePolicy) other).verticalArrangement)) {
            i = false;
        } else {
            MeasurePolicy column = (MeasurePolicy) other;

            if (!this.horizontalAlignment.equals(column.horizontalAlignment)) {
                i = false;
            } else {
                i = true;
            }
        }
        return i;
    }

    @Override
    public int getWidth(MeasuredChild p) {
        return p.width;
    }

    /**
     * Follows the same two passes as minIntrinsicWidth, but asks each child for its maximum
     * intrinsic width instead.
     */
    @Override
    public int maxIntrinsicWidth(IntrinsicScope density, List measurables, int height) {
        int verticalAlignHeight = density.roundToPx(this.verticalArrangement.getSpacing());

        int n = 0;
        if (!measurables.isEmpty()) {
            int heightConstraint = height;
            int occupiedSpace = Math.min((measurables.size() - 1) * verticalAlignHeight, heightConstraint);

            int maxWidth = 0;
            float totalWeight = 0.0F;
            int size = measurables.size();
            for (int i = 0; i < size; i++) {
                ChildMeasurable intrinsicMeasurable = (ChildMeasurable) measurables.get(i);

                float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(intrinsicMeasurable));
                if ((float) 0 == weight) {
                    int h = height == Integer.MAX_VALUE ? height : height - occupiedSpace;
                    int usedHeight = Math.min(intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE), h);
                    occupiedSpace += usedHeight;
                    int w = intrinsicMeasurable.maxIntrinsicWidth(usedHeight);
                    maxWidth = Math.max(maxWidth, w);
                } else if (weight > (float) 0) {
                    totalWeight += weight;
                }
            }

            int heightPerWeight = totalWeight == 0.0F ? 0 : height == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(height - occupiedSpace, 0) / totalWeight);

            int size2 = measurables.size();

            for (int j = 0; j < size2; j++) {
                ChildMeasurable measurable = (ChildMeasurable) measurables.get(j);

                float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(measurable));
                if (weight > (float) 0) {
                    int height2 = heightPerWeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round((float) heightPerWeight * weight);
                    int v = measurable.maxIntrinsicWidth(height2);
                    maxWidth = Math.max(maxWidth, v);
                }
            }

            n = maxWidth;
        }

        return n;
    }

    /**
     * Same shape as maxIntrinsicHeight, but each child reports its minimum intrinsic height for
     * the given width.
     */
    @Override
    public int minIntrinsicHeight(IntrinsicScope density, List measurables, int width) {
        int verticalAlignHeight = density.roundToPx(this.verticalArrangement.getSpacing());

        int n = 0;
        if (!measurables.isEmpty()) {

            int sumWithWeight = 0;
            int sumWithoutWeight = 0;
            float weightUnitSize = 0.0F;
            int size = measurables.size();
            for (int i = 0; i < size; i++) {
                ChildMeasurable intrinsicMeasurable = (ChildMeasurable) measurables.get(i);
                float weight = (float) RowColumnSupport.getWeight(RowColumnSupport.getParentData(intrinsicMeasurable));
                int w = intrinsicMeasurable.minIntrinsicHeight(width);
                if ((float) 0 == weight) {
                    sumWithoutWeight += w;
                } else if (weight > (float) 0) {
                    weightUnitSize += weight;
                    int v = Math.round((float) w / weight);
                    sumWithWeight = Math.max(sumWithWeight, v);
                }
            }

            // The result is the weight-0 heights plus the largest per-unit height times the total
            // weight, then one spacing per gap.
            int minimum = sumWithoutWeight + Math.round((float) sumWithWeight * weightUnitSize);
            n = minimum + (measurables.size() - 1) * verticalAlignHeight;

        }
        return n;
    }

    @Override
    public int hashCode() {
        // The hash mixes the alignment's bias with the arrangement's hash, while equals compares
        // the whole alignment objects.
        int n = Float.hashCode(this.horizontalAlignment.bias);

        return n + this.verticalArrangement.hashCode() * 31;
    }

    @Override
    public int getHeight(MeasuredChild p) {
        return p.height;
    }

    @Override
    public LayoutResult measure(LayoutScope stack, List measurables, long constraints) {
        // Bounds are passed in the order min height, min width, max height, max width, and each
        // measure call makes a new array with one slot per child.
        return RowColumnSupport.measureChildren(this, ConstraintValues.getMinHeight(constraints), ConstraintValues.getMinWidth(constraints), ConstraintValues.getMaxHeight(constraints), ConstraintValues.getMaxWidth(constraints), stack.roundToPx(this.verticalArrangement.getSpacing()), stack, measurables, new MeasuredChild[measurables.size()], measurables.size());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ColumnMeasurePolicy(verticalArrangement=");
        sb.append(this.verticalArrangement);
        sb.append(", horizontalAlignment=");
        sb.append(this.horizontalAlignment);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public LayoutResult placeChildren(MeasuredChild[] placeables, LayoutScope scope, int[] positions, int height, int width) {
        // Reports the given width and height with no alignment lines; the parameters arrive as
        // height before width.
        return scope.layout(width, height, EmptyMaps.EMPTY, new ColumnPlacement(placeables, this, width, scope, positions));
    }
}
