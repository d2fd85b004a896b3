/*
 * Drag handler that updates an anchored offset state and decides when the drag should switch its
 * target anchor. Each range change stores the new offset and velocity, finds the anchors on either
 * side of the offset, and records the gap between them in lastDelta. Once the offset is at least
 * half that gap away from the current anchor, the anchor in the drag direction becomes the new
 * target, provided the state's confirm callback accepts it.
 */
package com;

public final class RangeSliderHandler implements OffsetDragScope {

    public final AnchoredOffsetState<Object> state;
    public float lastDelta = Float.NaN;
    public Object currentValue;
    public Object previousValue;

    public RangeSliderHandler(AnchoredOffsetState<Object> uc) {
        this.state = uc;
    }

    @Override
    public final void onRangeChanged(float f, float f2) {
        Object obj;
        AnchoredOffsetState<Object> uc = this.state;
        float c = ((MutableFloatHolder) uc.offsetState).getFloat();
        ((MutableFloatHolder) uc.offsetState).setFloat(f);
        ((MutableFloatHolder) uc.velocityState).setFloat(f2);
        // When the previous offset was NaN, the new values are only recorded, because there is no
        // earlier offset to give a direction.
        if (Float.isNaN(c)) {
            return;
        }
        // True when moving toward larger offsets, and also when the offset has not moved.
        boolean z = f >= c;
        MutableValueHolder current = (MutableValueHolder) uc.currentValueState;
        if (((MutableFloatHolder) uc.offsetState).getFloat() == uc.getAnchors().positionOf(current.getValue())) {
            // Sitting on an anchor: pick the neighbour in the drag direction
            float c2 = z ? ((MutableFloatHolder) uc.offsetState).getFloat() + 1 : ((MutableFloatHolder) uc.offsetState).getFloat() - 1;
            // Moving one unit past the anchor makes closestAnchor return the neighbour rather than
            // the current anchor. If there is no neighbour, the current value is kept.
            Object obj2 = current.getValue();
            Object a = uc.getAnchors().closestAnchor(c2, z);
            if (a != null) {
                obj2 = a;
            }
            if (z) {
                this.previousValue = current.getValue();
                this.currentValue = obj2;
            } else {
                this.previousValue = obj2;
                this.currentValue = current.getValue();
            }
        } else {
            // Between anchors, the closest anchors found with direction false and with direction
            // true become the previous and current values.
            Object obj3 = current.getValue();
            Object a2 = uc.getAnchors().closestAnchor(((MutableFloatHolder) uc.offsetState).getFloat(), false);
            if (a2 != null) {
                obj3 = a2;
            }
            Object obj4 = current.getValue();
            Object a3 = uc.getAnchors().closestAnchor(((MutableFloatHolder) uc.offsetState).getFloat(), true);
            if (a3 != null) {
                obj4 = a3;
            }
            this.previousValue = obj3;
            this.currentValue = obj4;
        }
        // For example, anchors at 0 and 100 give a lastDelta of 100, so the check below passes
        // once the offset is 50 or more from the current anchor.
        this.lastDelta = Math.abs(uc.getAnchors().positionOf(this.previousValue) - uc.getAnchors().positionOf(this.currentValue));
        // Switch target once the offset has moved past half the distance between anchors
        if (Math.abs(((MutableFloatHolder) uc.offsetState).getFloat() - uc.getAnchors().positionOf(current.getValue())) >= this.lastDelta / 2) {
            if (z) {
                obj = this.currentValue;
            } else {
                obj = this.previousValue;
            }
            // Falls back to the current value when no neighbour was recorded.
            if (obj == null) {
                obj = current.getValue();
            }
            // The target changes only when the confirm callback returns true for the chosen value.
            if (uc.confirmValueChange.invoke(obj).booleanValue()) {
                uc.updateTarget(obj);
            }
        }
    }
}
