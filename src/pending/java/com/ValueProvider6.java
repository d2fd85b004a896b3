/*
 * Zero-argument lambda whose index picks what invoke reads from target: a resolved value from a
 * DraggableAnchorState, a DataStoreCore snapshot's current value, a ValueComputer's result, or an
 * ImageView found in a PreviewView2.
 */
package com;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class ValueProvider6 extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int index;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    DraggableAnchorState anchoredDraggableState = (DraggableAnchorState) this.target;
                    // A non-null pending value wins; a NaN offset falls back to the current value,
                    // and any other offset goes to computeTargetValue with 0.0f and the current
                    // value.
                    Object value = ((StateHolder4) anchoredDraggableState.pendingValue).getValue();
                    if (value == null) {
                        FloatStateSource offset = anchoredDraggableState.offset;
                        ValueSource currentValue = anchoredDraggableState.currentValue;
                        float c = ((FloatStateHolder) offset).floatValue();
                        value = !Float.isNaN(c) ? anchoredDraggableState.computeTargetValue(c, 0.0f, ((StateHolder4) currentValue).getValue()) : ((StateHolder4) currentValue).getValue();
                    }
                    return value;
                }
            case 1:
                return ((DataSnapshot) ((DataStoreCore) this.target).state.getValue()).current();
            case 2:
                return ((ValueComputer) this.target).compute();
            // Every index except 0, 1 and 2 lands here, so target must be a PreviewView2 or the
            // cast fails.
            default:
                return (ImageView) ((PreviewView2) this.target).findViewById(com.pellaza.pa.markets.R.id.ub_screenshot_preview);
        }
    }

    public ValueProvider6(int index, Object obj) {
        super(0);
        this.index = index;
        this.target = obj;
    }
}
