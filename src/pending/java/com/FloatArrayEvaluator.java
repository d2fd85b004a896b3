/*
 * Interpolates two float arrays element by element for an animator.
 */
package com;

import android.animation.TypeEvaluator;

public final class FloatArrayEvaluator implements TypeEvaluator<float[]> {

   public float[] cachedResult;

   @Override
   public final float[] evaluate(float fraction, float[] startValues, float[] endValues) {
      // The cached array is reused when set, otherwise a new one sized to startValues is made; the
      // loop runs over the result's length, so both inputs need at least that many elements.
      float[] cached = this.cachedResult;
      float[] result;
      if (cached == null) {
         result = new float[startValues.length];
      } else {
         result = cached;
      }

      for (int i = 0; i < result.length; ++i) {
         float start = startValues[i];
         result[i] = MiscUtils.lerp(endValues[i], start, fraction, start);
      }

      return result;
   }
}
