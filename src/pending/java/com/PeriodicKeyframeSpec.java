/*
 * Repeats a duration-based animation spec forever, either restarting or reversing each period. The
 * period is the spec's duration plus its delay, and an extra start offset shifts play time.
 * periodicTime folds any play time into a single period, and lastSegmentValue picks the fourth
 * vector handed to the wrapped spec. valueAt and velocityAt both route through these two helpers.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PeriodicKeyframeSpec<V extends AnimVector> implements AnimationSpecContract<V> {

    @NotNull
    public final DurationSpec<V> spec;

    @NotNull
    public final RepetitionMode repeatMode;
    public final long periodNanos;
    public final long delayNanos;

    public PeriodicKeyframeSpec(DurationSpec durationSpec, RepetitionMode repetitionMode, long j) {
        this.spec = durationSpec;
        this.repeatMode = repetitionMode;
        int delayMillis = durationSpec.delayMillis();
        // Example: duration 300 ms and delay 100 ms give a 400 ms period, which is 400,000,000 ns.
        this.periodNanos = (durationSpec.durationMillis() + delayMillis) * 1000000L;
        // The offset is in milliseconds and is added to play time, so a positive value starts the
        // animation partway into the cycle.
        this.delayNanos = j * 1000000L;
    }

    @Override // com.AnimationSpecContract
    public final boolean isInfinite() {
        return true;
    }

    @Override // com.AnimationSpecContract
    public final long durationNanos(@NotNull V animationVector, @NotNull V animationVector2, @NotNull V animationVector3) {
        // The animation never finishes, so its duration is reported as Long.MAX_VALUE.
        return Long.MAX_VALUE;
    }

    @Override // com.AnimationSpecContract
    @NotNull
    public final V valueAt(long j, @NotNull V animationVector, @NotNull V animationVector2, @NotNull V animationVector3) {
        // lastSegmentValue takes the third and fourth vectors swapped and swaps them back inside,
        // so the wrapped spec sees the caller's order, with only the last vector replaced after
        // the first period.
        return this.spec.valueAt(periodicTime(j), animationVector, animationVector2, lastSegmentValue(j, animationVector, animationVector3, animationVector2));
    }

    @Override // com.AnimationSpecContract
    @NotNull
    public final V velocityAt(long j, @NotNull V animationVector, @NotNull V animationVector2, @NotNull V animationVector3) {
        return this.spec.velocityAt(periodicTime(j), animationVector, animationVector2, lastSegmentValue(j, animationVector, animationVector3, animationVector2));
    }

    public final long periodicTime(long j) {
        long j2 = this.delayNanos;
        // Play time at or before minus the offset maps to the start of the period.
        if (j + j2 <= 0) {
            return 0L;
        }
        long j3 = j + j2;
        long j4 = this.periodNanos;
        // Counts completed periods, and in Reverse mode the odd counts run backwards.
        long j5 = j3 / j4;
        // Example with a 400 ms period: shifted time 900 ms gives count 2, so both modes return
        // 100 ms. At 500 ms the count is 1, so Restart returns 100 ms and Reverse returns 800 -
        // 500 = 300 ms.
        return (this.repeatMode == RepetitionMode.Restart || j5 % 2 == 0) ? j3 - (j4 * j5) : ((j5 + 1) * j4) - j3;
    }

    public final V lastSegmentValue(long j, V animationVector, V animationVector2, V animationVector3) {
        long j2 = this.delayNanos;
        long j3 = this.periodNanos;
        // After the first period, the fourth argument becomes the spec's velocity at the period minus
        // the offset. Before that, the caller's vector is used.
        return j + j2 > j3 ? this.spec.velocityAt(j3 - j2, animationVector, animationVector3, animationVector2) : animationVector2;
    }
}
