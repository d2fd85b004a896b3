/*
 * Factory that builds a new FundsScreenArgs from the stored capacity, with 0 as the second
 * argument, on each invocation.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class FactoryFunction implements Function0 {
   public final int capacity;

   public FactoryFunction(int capacity) {
      this.capacity = capacity;
   }

   @Override
   public final Object invoke() {
      return new FundsScreenArgs(this.capacity, 0);
   }
}
