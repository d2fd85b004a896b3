/*
 * Converts colors between a three-component space and Lab coordinates, where component 0 spans 0
 * to 1 and components 1 and 2 span -0.5 to 0.5. toLab and convert multiply by forwardMatrix, take
 * cube roots, then multiply by inverseMatrix. fromLab, convertToXy and convertToZ clamp, multiply
 * by the inverse of inverseMatrix, cube, then multiply by the inverse of forwardMatrix.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class OklabColorSpace extends ColorSpaceBase {
    @Override
    public final float convertToZ(float lightness, float a, float b) {
        // The clamping matches getMinValue and getMaxValue. For example, lightness 1.2 becomes 1.0
        // and an a of -0.7 becomes -0.5 before the matrix step.
        float clampedL = Math.max(Math.min(lightness, 1.0f), 0.0f);
        float clampedA = Math.max(Math.min(a, 0.5f), -0.5f);
        float clampedB = Math.max(Math.min(b, 0.5f), -0.5f);
        float[] matrix = inverseOfInverseMatrix;
        // Matrices are read column-major: entries 0, 3 and 6 form the first row, so l = m[0]·L +
        // m[3]·a + m[6]·b.
        float l = (matrix[0] * clampedL) + (matrix[3] * clampedA) + (matrix[6] * clampedB);
        float m = (matrix[1] * clampedL) + (matrix[4] * clampedA) + (matrix[7] * clampedB);
        float s = (matrix[2] * clampedL) + (matrix[5] * clampedA) + (matrix[8] * clampedB);
        float lCubed = l * l * l;
        float mCubed = m * m * m;
        float[] xyzMatrix = inverseOfForwardMatrix;
        // Only the third row of inverseOfForwardMatrix is applied, which yields the z component
        // alone.
        return (xyzMatrix[2] * lCubed) + (xyzMatrix[5] * mCubed) + (xyzMatrix[8] * (s * s * s));
    }

    @Override
    public final long convertToXy(float lightness, float a, float b) {
        float clampedL = Math.max(Math.min(lightness, 1.0f), 0.0f);
        float clampedA = Math.max(Math.min(a, 0.5f), -0.5f);
        float clampedB = Math.max(Math.min(b, 0.5f), -0.5f);
        float[] matrix = inverseOfInverseMatrix;
        float l = (matrix[0] * clampedL) + (matrix[3] * clampedA) + (matrix[6] * clampedB);
        float m = (matrix[1] * clampedL) + (matrix[4] * clampedA) + (matrix[7] * clampedB);
        float s = (matrix[2] * clampedL) + (matrix[5] * clampedA) + (matrix[8] * clampedB);
        float lCubed = l * l * l;
        float mCubed = m * m * m;
        float sCubed = s * s * s;
        // The y bits are masked to 32 bits so that a negative float, whose raw int is
        // sign-extended when widened to long, cannot overwrite the x half.
        float[] xyzMatrix = inverseOfForwardMatrix;
        // x in the upper 32 bits, y in the lower 32 bits
        return ((long) Float.floatToRawIntBits((xyzMatrix[0] * lCubed) + (xyzMatrix[3] * mCubed) + (xyzMatrix[6] * sCubed)) << 32) | (Float.floatToRawIntBits((xyzMatrix[1] * lCubed) + (xyzMatrix[4] * mCubed) + (xyzMatrix[7] * sCubed)) & 4294967295L);
    }

    @Override
    public final float getMinValue(int i) {
        return i == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final float getMaxValue(int i) {
        return i == 0 ? 1.0f : 0.5f;
    }

    @Override
    @NotNull
    public final float[] toLab(@NotNull float[] values) {
        // Works in place: the caller's array is overwritten and returned, so callers who need the
        // input afterwards must pass a copy.
        ColorMatrices.transformInPlace(forwardMatrix, values);
        values[0] = ColorMath.cbrt(values[0]);
        values[1] = ColorMath.cbrt(values[1]);
        values[2] = ColorMath.cbrt(values[2]);
        ColorMatrices.transformInPlace(inverseMatrix, values);
        return values;
    }

    @Override
    @NotNull
    public final float[] fromLab(@NotNull float[] values) {
        // The same clamping as convertToXy is applied here and written back into the caller's
        // array.
        values[0] = Math.max(Math.min(values[0], 1.0f), 0.0f);
        values[1] = Math.max(Math.min(values[1], 0.5f), -0.5f);
        values[2] = Math.max(Math.min(values[2], 0.5f), -0.5f);
        ColorMatrices.transformInPlace(inverseOfInverseMatrix, values);
        float l = values[0];
        values[0] = l * l * l;
        float m = values[1];
        values[1] = m * m * m;
        float s = values[2];
        values[2] = s * s * s;
        ColorMatrices.transformInPlace(inverseOfForwardMatrix, values);
        return values;
    }

    @Override
    public final long convert(float x, float y, float z, float alpha, @NotNull ColorSpaceBase colorSpace) {
        float[] matrix = forwardMatrix;
        float l = (matrix[0] * x) + (matrix[3] * y) + (matrix[6] * z);
        float m = (matrix[1] * x) + (matrix[4] * y) + (matrix[7] * z);
        float s = (matrix[2] * x) + (matrix[5] * y) + (matrix[8] * z);
        float lRoot = ColorMath.cbrt(l);
        float mRoot = ColorMath.cbrt(m);
        float sRoot = ColorMath.cbrt(s);
        float[] labMatrix = inverseMatrix;
        return SpanFactory.packColor((labMatrix[0] * lRoot) + (labMatrix[3] * mRoot) + (labMatrix[6] * sRoot), (labMatrix[1] * lRoot) + (labMatrix[4] * mRoot) + (labMatrix[7] * sRoot), (labMatrix[2] * lRoot) + (labMatrix[5] * mRoot) + (labMatrix[8] * sRoot), alpha, colorSpace);
    }

    public OklabColorSpace(int id, long model, String name) {
        super(id, model, name);
    }

    /**
     * A fixed 3×3 matrix multiplied by a chromatic adaptation built from the Presets transform and
     * the two given triples.
     */
    @NotNull
    public static final float[] forwardMatrix = ColorMatrices.multiply(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, ColorMatrices.chromaticAdaptation(ChromaticAdaptation.Presets.transform, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    @NotNull
    public static final float[] inverseMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
    /**
     * These two must stay below forwardMatrix and inverseMatrix. Static fields initialise in
     * textual order, so if moved above, they would invert a null array.
     */
    @NotNull
    public static final float[] inverseOfForwardMatrix = ColorMatrices.inverse(forwardMatrix);
    @NotNull
    public static final float[] inverseOfInverseMatrix = ColorMatrices.inverse(inverseMatrix);
}
