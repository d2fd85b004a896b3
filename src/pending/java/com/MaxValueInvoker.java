/*
 * No-argument lambda that picks its work by kind: kind 0 computes the largest float among a
 * range's map values, and any other kind returns a_4.b applied to SessionHolder.class.
 */
package com;

import com.usabilla.sdk.ubform.UsabillaInternal;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MaxValueInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
   public final int kind;
   public final Object target;

   public MaxValueInvoker(int kind, Object target) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // largest value of the map, or positive infinity when the map is empty
            Iterator iterator = ((Iterable) ((Range2) this.target).getValueMap().entrySet()).iterator();
            Float max;
            if (!iterator.hasNext()) {
               max = null;
            } else {
               // Example: values 1.5, 3 and 2 give 3.0; Math.max on floats lets a NaN value make
               // the result NaN.
               float floatValue = ((Number) ((Map.Entry) iterator.next()).getValue()).floatValue();

               while (iterator.hasNext()) {
                  floatValue = Math.max(floatValue, ((Number) ((Map.Entry) iterator.next()).getValue()).floatValue());
               }
               max = floatValue;
            }

            return max != null ? max.floatValue() : Float.POSITIVE_INFINITY;
         }
         default:
            return ((UsabillaInternal) this.target).a_4.b(SessionHolder.class);
      }
   }
}
