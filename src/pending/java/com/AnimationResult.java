/*
 * Holds one float as a single-component vector: a(n) reads and e(value, n) writes component n,
 * where only index 0 maps to value, so a(1) returns 0 and e(v, 1) does nothing. b() reports the
 * dimension 1, c() creates a new zeroed instance and d() zeroes this one in place, while equals
 * compares the float with ==.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AnimationResult extends ck
{
    public float value;

    public final int dimension;

    public AnimationResult(final float value) {
        this.value = value;
        this.dimension = 1;
    }

    @Override
    public final float a(final int n) {
        float value = 0.0f;
        if (n == 0) {
            value = this.value;
        }
        return value;
    }

    @Override
    public final int b() {
        return this.dimension;
    }

    @Override
    public final ck c() {
        return new AnimationResult(0.0f);
    }

    @Override
    public final void d() {
        this.value = 0.0f;
    }

    @Override
    public final void e(final float value, final int n) {
        if (n == 0) {
            this.value = value;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof AnimationResult && ((AnimationResult)o).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @NotNull
    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
