/*
 * Gives a keyframe's value at fraction f. When an evaluator is set, it receives the start and end
 * fractions, the start and end values, f, the base fraction and the timing. Without one, the value
 * steps: it stays at the start value until f is exactly 1.0 and an end value exists.
 */
package com;

import java.util.List;

public final class KeyframeValueInterpolator extends KeyframeInterpolatorBase {

    @Override
    public final Object interpolate(KeyframeTrackState keyframe, float f) {
        Object start_value = keyframe.startValue;
        InterpolatorEvaluator interpolatorEvaluator = this.evaluator;
        if (interpolatorEvaluator != null) {
            float startFraction = keyframe.startFraction;
            Float endFractionObj = keyframe.endFraction;
            // A missing end fraction becomes Float.MAX_VALUE, and a missing end value falls back
            // to the start value, which holds the result constant.
            float endFractionFloat = endFractionObj == null ? Float.MAX_VALUE : endFractionObj.floatValue();
            return (VectorValue) interpolatorEvaluator.evaluate(startFraction, endFractionFloat, (VectorValue) start_value, keyframe.endValue == null ? (VectorValue) start_value : (VectorValue) keyframe.endValue, f, getFraction(), this.timing);
        }
        Object end_value = keyframe.endValue;
        // For example, f=0.99 returns the start value, and f=1.0 returns the end value when one is
        // set.
        return (f != 1.0f || end_value == null) ? (VectorValue) start_value : (VectorValue) end_value;
    }

    public KeyframeValueInterpolator(List list) {
        super(list);
    }
}
