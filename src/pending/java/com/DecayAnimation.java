/*
 * Exponential decay model for fling-style animation, with a fixed rate of -4.2 per second and a
 * velocity cutoff of 0.1. Velocity follows v0·e^(k·t). Position is the integral of that velocity.
 * The duration and target value are taken at the moment speed falls to the cutoff.
 */
package com;

public final class DecayAnimation implements DecayModel {
    public final float decayRate;
    public final float minVelocity;

    public DecayAnimation() {
        float absoluteVelocityThreshold = Math.max(1.0E-7f, Math.abs(0.1f));
        this.minVelocity = absoluteVelocityThreshold;
        // max(1e-4, 1) is 1, so decayRate is always -4.2, and minVelocity is always 0.1 from the
        // line above.
        this.decayRate = Math.max(1.0E-4f, 1.0f) * -4.2f;
    }

    @Override
    public final long getDurationNanos(float initialVelocity) {
        // Returns the time in nanoseconds for speed to fall to minVelocity, with milliseconds
        // truncated before scaling. For v = 1000, ln(0.1 / 1000) = -9.21, which gives 9210 / 4.2 ≈
        // 2193 ms, or 2,193,000,000 ns.
        return ((long) ((float) Math.log(this.minVelocity / Math.abs(initialVelocity)) * 1000.0f / this.decayRate)) * 1000000L;
    }

    @Override
    public final float getAbsVelocityThreshold() {
        return this.minVelocity;
    }

    @Override
    public final float getValueFromNanos(float initialValue, float initialVelocity, long timeNanos) {
        long millis = timeNanos / 1000000;
        float decayRate = this.decayRate;
        // Time is truncated to whole milliseconds. At t = 0 this gives initialValue. As t grows,
        // it tends to initialValue + initialVelocity / 4.2.
        return (initialVelocity / decayRate) * ((float) Math.exp(decayRate * millis / 1000.0f)) + (initialValue - initialVelocity / decayRate);
    }

    @Override
    public final float getTargetValue(float value, float initialVelocity) {
        if (Math.abs(initialVelocity) <= this.minVelocity) {
            return value;
        }
        // Speeds at or below the cutoff leave the value unchanged. Otherwise this computes the
        // stop time in milliseconds and evaluates the position formula at that time.
        double log = Math.log((double) Math.abs(this.minVelocity / initialVelocity)) / ((double) this.decayRate) * ((double) 1000);
        return (initialVelocity / this.decayRate) * ((float) Math.exp((((double) this.decayRate) * log) / ((double) 1000))) + (value - initialVelocity / this.decayRate);
    }

    @Override
    public final float getVelocityFromNanos(long timeNanos, float initialVelocity) {
        // The integer division truncates time to whole milliseconds before it is converted to
        // seconds.
        return initialVelocity * ((float) Math.exp(timeNanos / 1000000L / 1000.0f * this.decayRate));
    }
}
