/*
 * Builds piecewise motion paths. For each interval between consecutive offsets and each x/y pair,
 * a CurveSegment joins the pair in points[i] to the same pair in points[i+1], as a straight line
 * or a quarter ellipse. Per-segment type codes pick a line, one of two arc orientations,
 * alternating arcs, or an orientation taken from the sign of the y change. Each arc precomputes a
 * table from arc-length fraction to angle, so setProgress moves along it at even speed. tangentX
 * and tangentY read the angle stored by the last setProgress call, so setProgress must come first.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class PathCurves {

   @NotNull
   public final CurveSegment[][] segments;

   public PathCurves(@NotNull int[] segmentTypes, @NotNull float[] offsets, @NotNull float[][] points) {

      // n+1 offsets give n segments, so points needs one entry per offset and segmentTypes one per
      // segment. An empty offsets array gives -1, and the allocation throws
      // NegativeArraySizeException.
      int segmentCount = offsets.length - 1;
      CurveSegment[][] curveSegments = new CurveSegment[segmentCount][];
      // Both start at 1, so a first segment of type 3 gets curve type 2, and a following type 3
      // flips back to 1.
      int firstDirection = 1;
      int secondDirection = 1;

      for (int i = 0; i < segmentCount; i++) {
         // firstDirection remembers the last type 1/2 choice so that type 3 can alternate it
         switch (segmentTypes[i]) {
            case 0:
               // Type 0 becomes curve type 3, which CurveSegment always builds as a straight line.
               secondDirection = 3;
               break;
            case 1:
               firstDirection = secondDirection = 1;
               break;
            case 2:
               firstDirection = secondDirection = 2;
               break;
            case 3:
               firstDirection = secondDirection = firstDirection == 1 ? 2 : 1;
               break;
            case 4:
               secondDirection = 4;
               break;
            case 5:
               secondDirection = 5;
               break;
            // An unknown type leaves secondDirection unchanged, so the segment reuses the previous
            // segment's curve type, or 1 for the first segment.
            default:
         }

         float[] fromPoints = points[i];
         float[] toPoints = points[i + 1];
         float start = offsets[i], end = offsets[i + 1];

         // Each x/y pair gets its own segment: four coordinates give two CurveSegments with the
         // same range and type.
         int size = fromPoints.length/2;
         if (fromPoints.length%2 != 0) size++;
         CurveSegment[] s = new CurveSegment[size];
         for (int j = 0; j < s.length; j++) {
            int j2 = j*2;
            int j2p1 = j2 + 1;
            s[j] = new CurveSegment(secondDirection, start, end, fromPoints[j2],
                    fromPoints[j2p1], toPoints[j2], toPoints[j2p1]);
         }
         curveSegments[i] = s;
      }
      this.segments = curveSegments;
   }

   public static final class CurveSegment {

      public final float rangeStart, rangeEnd, invRange;
      public final float startX, startY, endX, endY;
      public final float dx, dy;
      public final float arcLength;
      public final float lengthScale;
      public final float anchorX, anchorY;
      /**
       * Sine and cosine of the angle found with {@link #setProgress(float)}
       */
      public float sinValue, cosValue;
      /**
       * Whether this is a straight line or a curve
       */
      public final boolean linear;
      /*
       * Normalised angles for 101 evenly spaced fractions of the arc length.
       */
      @NotNull
      public final float[] lookup;
      /**
       * If this is a negative arc then this is -1. otherwise this is 1.
       */
      public final float direction;


      public CurveSegment(int type, float start, float end, float startX, float startY, float endX, float endY) {
         this.rangeStart = start;
         this.rangeEnd = end;
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
         float deltaX = endX - startX;
         float deltaY = endY - startY;

         boolean negativeY;
         // Curve type 1 always negates the direction, 4 negates it when y increases, and 5 when y
         // decreases. Every other type keeps direction 1.
         switch (type) {
            case 1:
               negativeY = true;
               break;

            case 4:
               negativeY = deltaY > 0f;
               break;

            case 5:
               negativeY = deltaY < 0f;
               break;

            default:
               negativeY = false;
         }

         direction = negativeY ? -1 : 1;
         // Equal start and end offsets make this infinite.
         invRange = 1/(rangeEnd - rangeStart);
         lookup = new float[101];
         // An arc whose x or y change is under 0.001 has a near-zero axis, so it is treated as a
         // straight line.
         if (linear = type == 3 || Math.abs(deltaX) < 0.001f || Math.abs(deltaY) < 0.001f) {
            arcLength = (float) Math.hypot(deltaY, deltaX);
            lengthScale = arcLength*invRange;
            // anchorX and anchorY hold the coordinate change per unit of range. dx and dy are NaN,
            // so the tangent methods return NaN for a line.
            anchorX = deltaX*invRange;
            anchorY = deltaY*invRange;
            dx = Float.NaN;
            dy = Float.NaN;
         } else {
            dx = deltaX*direction;
            dy = -deltaY*direction;
            // The anchor is the corner of the endpoints' bounding box that the arc bends around:
            // (startX, endY), or (endX, startY) when the direction is negative.
            anchorX = negativeY ? endX : startX;
            anchorY = negativeY ? startY : endY;
            deltaX = endX - startX;
            // With y flipped to startY - endY, the sampled point (sin·deltaX, cos·deltaY) runs
            // from (0, deltaY) at 0 degrees to (deltaX, 0) at 90 degrees.
            deltaY = startY - endY;
            float totalLength = 0f, XX = 0f, YY = deltaY;
            // Samples the arc at each whole degree from 1 to 90 and stores the running chord
            // length in the static CompatUtils.matrixBuffer, a scratch array shared by every
            // segment that needs at least 91 entries. XX and YY hold the previous sample.
            for (int i = 1; ; ) {
               float radians = (float) Math.toRadians(i*90.0/90);
               float sin = (float) Math.sin(radians);
               float cos = (float) Math.cos(radians);
               float eX = sin*deltaX;
               float eY = cos*deltaY;
               totalLength += (float) Math.hypot(eX - XX, eY - YY);
               CompatUtils.matrixBuffer[i] = totalLength;
               if (i++ == 90) break;
               XX = eX;
               YY = eY;
            }
            arcLength = totalLength;
            //normalise the lengths
            for (int i = 1; ; ) {
               CompatUtils.matrixBuffer[i] /= totalLength;
               if (i++ == 90) break;
            }
            //binary search for best matches
            for (int i = 0; i < lookup.length; i++) {
               float target = i/100f;
               int idx = Arrays.binarySearch(CompatUtils.matrixBuffer, 0, 91, target);
               if (idx >= 0) {
                  lookup[i] = idx/90f;
               } else if (idx == -1) {
                  lookup[i] = 0;
               } else {
                  //interpolate
                  idx = -idx - 1;
                  float pLess = CompatUtils.matrixBuffer[idx - 1];
                  float pMore = CompatUtils.matrixBuffer[idx];

                  float interp = (target - pLess)/(pMore - pLess);
                  lookup[i] = (interp + (idx - 1))/90f;
               }
            }
            lengthScale = arcLength*invRange;
         }
      }

      /**
       * X component of the tangent at the current angle, scaled by {@link #lengthScale}.
       */
      public final float tangentX() {

         // (x, y) is the ellipse's derivative at the stored angle. Dividing by its length and
         // multiplying by lengthScale sets its magnitude to the distance covered per unit of
         // range. Because dx and dy already carry direction, the final factor cancels it: for
         // deltaX 3 and deltaY 4 at angle 0, the result is lengthScale.
         float x = dx*cosValue, y = -dy*sinValue;
         float length = (float) Math.hypot(x, y);
         float scale = lengthScale/length;
         return x*direction*scale;
      }

      /**
       * @see #tangentX()
       */
      public final float tangentY() {

         // At 90 degrees this equals lengthScale with the sign of deltaY; at 0 degrees it is 0.
         float x = dx*cosValue, y = -dy*sinValue;
         float length = (float) Math.hypot(x, y);
         float scale = lengthScale/length;
         return y*direction*scale;
      }

      /**
       * Maps a position inside this segment's range to an angle through the lookup table
       * and stores its sine and cosine.
       *
       * @param progress
       *       position inside the range from {@link #rangeStart} to {@link #rangeEnd}
       */
      public final void setProgress(float progress) {
         // A negative direction measures back from rangeEnd, so the arc is swept in reverse.
         // invRange then scales the range to 0..1.
         progress = direction == -1 ? rangeEnd - progress : progress - rangeStart;
         progress *= invRange;
         if ( progress <= 0 ) {
            progress = 0;
         } else {
            if ( progress >= 1 ) {
               progress = 1;
            } else {
               // Progress is below 1 here, so lIndex is at most 99 and lIndex + 1 stays within the
               // 101 entries. For example, 0.257 gives index 25 and a weight of about 0.7 between
               // lookup[25] and lookup[26].
               float findex = progress*100;
               int lIndex = (int) findex;
               float weight = findex - lIndex;
               progress = MathHelpers.interpolate(lookup[lIndex + 1], lookup[lIndex], weight, lookup[lIndex]);
            }
         }
         // quarter turn
         double angle = progress*1.5707964f;
         // The sine and cosine are cached for tangentX and tangentY.
         sinValue = (float) Math.sin(angle);
         cosValue = (float) Math.cos(angle);
      }
   }


}
