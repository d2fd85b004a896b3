/*
 * Forwards each double to a mutable transform field, which must be set before first use.
 */
package com;

public final class DelegatingDoubleFunction extends DoubleFunctionBase {
   public DoubleTransform transform;

   @Override
   public final double applyAsDouble(double value) {
      return this.transform.apply(value);
   }
}
