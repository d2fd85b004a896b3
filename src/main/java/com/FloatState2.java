/*
 * Exposes a float state as a boxed Float value: the generic setValue accepts any Number and
 * narrows it to float, getValue boxes getFloatValue, and by default float writes go to
 * setRawFloat.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface FloatState2 extends androidx.compose.runtime.MutableState, ValueHolder<Float> {
    float getFloatValue();

    default void setFloatValue(float f) {
        setRawFloat(f);
    }

    void setRawFloat(float f);

    @Override
    default void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    @NotNull
    default Float getValue() {
        return Float.valueOf(getFloatValue());
    }
}
