/*
 * Abstract base that stores one final value of type T, set once in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class ValueHolder8<T> {
   @NotNull
   public final T value;

   public ValueHolder8(@NotNull T value) {
      this.value = value;
   }
}
