/*
 * Turns drag deltas into a clamped offset on shared drag state, and clears the dragging flag on
 * each drag.
 */
package com;

import kotlin.ranges.RangesKt;

public final class DragListener implements ProgressCallback {
    public final DragState state;

    public DragListener(DragState state) {
        this.state = state;
    }

    @Override
    public final void onDrag(float f) {
        DragState state0 = this.state;
        ValueHolder<Boolean> dragging = state0.dragging;
        Boolean value = Boolean.FALSE;
        ((StateHolder4) dragging).setValue(value);
        // The stored offset stays unclamped and moves opposite to f scaled by density: offset 50,
        // f 40 and density 2 give 30. Only offsetState receives the value clamped between
        // min(limit, lowerLimit) and limit.
        state0.offset -= f / state0.densityProvider.getDensity();
        float max = Math.min(state0.limit, Float.POSITIVE_INFINITY);
        float min = Math.min(state0.limit, state0.lowerLimit);
        float clamped = RangesKt.coerceIn(state0.offset, min, max);
        ((FloatStateHolder) state0.offsetState).setFloat(clamped);
    }
}
