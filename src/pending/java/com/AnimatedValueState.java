/*
 * Holds the state of one animated value. The current value lives in an observable state holder.
 * Velocity is kept as an AnimationVector and converted back to T through the type converter each
 * time it is read. The frame time, the finish time and the running flag are plain public mutable
 * fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AnimatedValueState<T, V extends AnimationVector> implements ValueHolder<T> {
    @NotNull
    public final TypeConverter<T, V> typeConverter;
    @NotNull
    public final MutableStateHolder valueState;
    @NotNull
    public V velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    // Bit 4 of the mask means no initial velocity was given.
    public AnimatedValueState(TypeConverter typeConverter, Object value, AnimationVector velocity, int mask) {
        // Passing null makes the main constructor derive a velocity from the value; both
        // timestamps start at Long.MIN_VALUE and isRunning at false.
        this(typeConverter, (T) value, (V) ((mask & 4) != 0 ? null : velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimatedValueState(@NotNull TypeConverter<T, V> typeConverter, T type, V element, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        AnimationVector copy;
        this.typeConverter = typeConverter;
        this.valueState = androidx.compose.runtime.l.f(type);
        // A given velocity goes through OverlayContainer.copy. Without one, the value itself is
        // converted to a vector and reset, which gives a vector of the right shape for T.
        if (element != null) {
            copy = OverlayContainer.copy((AnimationVector) element);
        } else {
            AnimationVector animationVector = (AnimationVector) typeConverter.getConvertToVector().invoke(type);
            animationVector.reset();
            copy = animationVector;
        }
        this.velocityVector = (V) copy;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final T getVelocity() {
        // Converts on every call, so the returned T follows any later change to velocityVector.
        return (T) typeConverter.getConvertFromVector().invoke(this.velocityVector);
    }

    @Override
    public final T getValue() {
        return (T) ((StateHolder4) this.valueState).getValue();
    }

    @Override
    @NotNull
    public final String toString() {
        return StringNumericComparator.appendLongAndChar(new StringBuilder("AnimationState(value=").append(((StateHolder4) this.valueState).getValue()).append(", velocity=")
                .append(getVelocity()).append(", isRunning=").append(this.isRunning).append(", lastFrameTimeNanos=").append(this.lastFrameTimeNanos)
                .append(", finishedTimeNanos="), this.finishedTimeNanos, ')');
    }
}
