package com;

import android.opengl.Matrix;

public final class CameraMatrices {
  public final float[] projectionMatrix = new float[16];
  public final float[] viewMatrix = new float[16];

  public final ObjectQueue<float[]> pending = new ObjectQueue<>();

  public boolean dirty;

  /**
   * Resets {@code out} to identity and fills in a rotation about the y axis built from elements 8
   * and 10 of {@code viewMatrix}.
   */
  public static void computeRotation(float[] out, float[] viewMatrix) {
    Matrix.setIdentityM(out, 0);
    // Normalizes the (element 10, element 8) pair to unit length. Values 3 and 4 give sum 5, so
    // out[0]=0.6, out[2]=0.8, out[8]=-0.8 and out[10]=0.6. If both are zero, the results are NaN.
    float sum = (float) Math.sqrt(viewMatrix[10] * viewMatrix[10] + viewMatrix[8] * viewMatrix[8]);
    out[0] = viewMatrix[10] / sum;
    out[2] = viewMatrix[8] / sum;
    out[8] = -viewMatrix[8] / sum;
    out[10] = viewMatrix[10] / sum;
  }
}
