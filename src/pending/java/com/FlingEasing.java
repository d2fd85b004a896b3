/*
 * Precomputes a 101-entry curve table at class load and uses it to turn a progress fraction into a
 * distance coefficient and a slope. The static block fills SPLINE_TABLE by bisection for 100
 * evenly spaced targets. flingResult reads two neighbouring entries and combines them. FlingResult
 * carries the pair with field-wise equality.
 */
package com;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class FlingEasing {
    /**
     * Fields are compared with Float.compare, so two NaNs count as equal and 0.0 differs from
     * -0.0, unlike with ==.
     */
    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof FlingResult)) {
                return false;
            }
            if(Float.compare(this.distanceCoefficient, ((FlingResult) other).distanceCoefficient) != 0) {
                return false;
            }
            return Float.compare(this.velocityCoefficient, ((FlingResult) other).velocityCoefficient) == 0;
        }

        @Override
        public final int hashCode() {
            // Combines both float bit patterns with the usual 31 multiplier, which is consistent
            // with equals.
            int result = Float.hashCode(this.distanceCoefficient) * 31;
            return Float.hashCode(this.velocityCoefficient) + result;
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder builder = new StringBuilder("FlingResult(distanceCoefficient=");
            builder.append(this.distanceCoefficient);
            builder.append(", velocityCoefficient=");
            return SystemHelper.appendFloatChar(builder, this.velocityCoefficient, ')');
        }
    }

    @NotNull
    public static final float[] SPLINE_TABLE = new float[101];

    static {
        float[] velocityTable = new float[101];
        // The targets rise with i, so the parameter found for the previous target is a valid lower
        // bound. Each search resumes from it, and only the upper bound resets to 1.
        float distanceStart = 0.0f;
        float velocityStart = 0.0f;
        // Searches only the targets 0.00 to 0.99; index 100 is set after the loop.
        for(int i = 0; i < 100; ++i) {
            float alpha = ((float) i) / 100.0f;
            float distanceEnd = 1.0f;
            float x;
            float oneMinusX;
            float coefficientX;
            float cubeX;
            // Bisection search for the curve point matching alpha
            while(true) {
                // Takes the midpoint of the current bracket. An estimate that overshoots alpha
                // lowers the upper bound, otherwise the lower bound rises, until the estimate is
                // within 1e-05 of alpha.
                x = (distanceEnd - distanceStart) / 2.0f + distanceStart;
                oneMinusX = 1.0f - x;
                coefficientX = x * 3.0f * oneMinusX;
                cubeX = x * x * x;
                // The first curve is 3x(1-x) times a blend of 0.175 and 0.35, plus x cubed. It
                // runs from 0 at x = 0 to 1 at x = 1.
                float estimate = (x * 0.35000002f + oneMinusX * 0.175f) * coefficientX + cubeX;
                if(Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if(estimate > alpha) {
                    distanceEnd = x;
                    continue;
                }
                distanceStart = x;
            }
            // Stores the second curve, which blends with weights 0.5 and 1. For example, x = 0.5
            // gives 0.321875 on the first curve and 0.6875 here, so a target near 0.32 maps to
            // about 0.69.
            SPLINE_TABLE[i] = (oneMinusX * 0.5f + x) * coefficientX + cubeX;
            float velocityEnd = 1.0f;
            float y;
            float oneMinusY;
            float coefficientY;
            float cubeY;
            // Same bisection with the two curves swapped, writing into velocityTable.
            while(true) {
                y = (velocityEnd - velocityStart) / 2.0f + velocityStart;
                oneMinusY = 1.0f - y;
                coefficientY = y * 3.0f * oneMinusY;
                cubeY = y * y * y;
                float estimate = (oneMinusY * 0.5f + y) * coefficientY + cubeY;
                if(Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if(estimate > alpha) {
                    velocityEnd = y;
                    continue;
                }
                velocityStart = y;
            }
            velocityTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * coefficientY + cubeY;
        }
        velocityTable[100] = 1.0f;
        // Pins the endpoint to exactly 1, so the last segment ends at full distance rather than at
        // a bisection approximation.
        SPLINE_TABLE[100] = 1.0f;
    }

    /**
     * Clamps progress to 0..1 and takes index = floor(100 * progress). When the index is below
     * 100, the slope between entries index and index+1 becomes the velocity, and
     * MathHelper.interpolate derives the distance from the clamped progress, segment start, slope
     * and start value. For example, 0.257 gives index 25, start 0.25 and velocity (T[26] - T[25])
     * / 0.01. Progress of 1 or more skips the branch and returns distance 1 with velocity 0.
     */
    @NotNull
    public static FlingResult flingResult(float progress) {
        float velocity = 0.0f;
        float distance = 1.0f;
        float clamped = RangesKt.coerceIn(progress, 0.0f, 1.0f);
        float steps = 100;
        int index = (int) (steps * clamped);
        if(index < 100) {
            float start = index / steps;
            int next = index + 1;
            float[] table = SPLINE_TABLE;
            float startValue = table[index];
            velocity = (table[next] - startValue) / (next / steps - start);
            distance = MathHelper.interpolate(clamped, start, velocity, startValue);
        }
        return new FlingResult(distance, velocity);
    }
}
