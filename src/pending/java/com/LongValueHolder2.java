/*
 * Adapts a long, read through getMillis and written through writeMillis, to a boxed MutableState.
 * setValue unboxes a Number and routes it through setMillis, and getValue boxes getMillis.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface LongValueHolder2 extends androidx.compose.runtime.MutableState, ValueState<Long> {
   @Override
   default void setValue(Object value) {
      // A value that is not a Number throws ClassCastException.
      setMillis(((Number) value).longValue());
   }

   long getMillis();

   void writeMillis(long value);

   @Override
   @NotNull
   default Long getValue() {
      return getMillis();
   }

   default void setMillis(long value) {
      writeMillis(value);
   }
}
