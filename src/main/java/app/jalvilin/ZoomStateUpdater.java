/*
 * Transform-gesture callback that updates a clamped zoom factor and a packed offset state.
 */
package app.jalvilin;

import core.Unit;
import functions.Function4;
import geometry.PackedSize;
import runtime.FloatHolder;
import runtime.MutableState;
import util.Closeables;

public final class ZoomStateUpdater implements Function4 {
    public final FloatHolder zoom;

    public ZoomStateUpdater(FloatHolder floatHolder, MutableState lastSize) {
        this.zoom = floatHolder;
        this.lastSize = lastSize;
    }

    public final MutableState lastSize;

    @Override
    public final Object invoke(Object centroid, Object pan, Object zoomChange, Object rotation) {
        PackedSize centroidOffset = (PackedSize) centroid;
        PackedSize panOffset = (PackedSize) pan;
        float zoomFactor = (Float) zoomChange;
        Float rotationValue = (Float) rotation;
        FloatHolder floatHolder = this.zoom;
        // Zoom is multiplied by the gesture's change and clamped to 1–5: 4 × 1.5 = 6 becomes 5,
        // and 1.2 × 0.5 = 0.6 becomes 1.
        floatHolder.set(Closeables.coerceIn(floatHolder.get() * zoomFactor, 1.0f, 5.0f));
        // 只有放大时才允许平移，缩回原始大小时偏移归零
        PackedSize packedSize = new PackedSize(floatHolder.get() > 1.0f ? PackedSize.combine(((PackedSize) this.lastSize.getValue()).packedValue, panOffset.packedValue) : 0L);
        MutableState mutableState = this.lastSize;
        // Writes the new packed value back, so the next gesture event combines from it.
        mutableState.setValue(packedSize);
        return Unit.INSTANCE;
    }
}
