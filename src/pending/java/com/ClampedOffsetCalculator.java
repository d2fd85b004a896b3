/*
 * Wraps another offset calculator and snaps its result to a grid set by a spring configuration. If
 * the delegate returns zero or the moved value does not cross its limit, the result is the negated
 * threshold. It moves one step further when the spring is reversed, and it is clamped to plus or
 * minus bound. Otherwise the result steps outward from the negated threshold until it reaches or
 * passes the delegate's offset.
 */
package com;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class ClampedOffsetCalculator implements OffsetCalculator {
  @NotNull
  public final SpringConfig spring;
  
  @NotNull
  public final OffsetCalculator delegate;
  
  public ClampedOffsetCalculator(@NotNull SpringConfig paramSpringConfig, @NotNull OffsetCalculator paramOffsetCalculator) {
    this.spring = paramSpringConfig;
    this.delegate = paramOffsetCalculator;
  }
  
  @Override
  public final float computeOffset(float value, float delta, float bound) {
    float offset = this.delegate.computeOffset(value, delta, bound);
    // A positive value crosses when it goes past bound; any other value crosses when it reaches
    // zero or below.
    boolean crossesBound = value > 0.0F ? value + delta > bound : value + delta <= 0.0F;
    float abs = Math.abs(offset);
    SpringConfig spring = this.spring;
    if (abs == 0.0F || !crossesBound) {
      if (Math.abs(spring.threshold) < 1e-06) {
        return 0.0F;
      }
      float start = spring.threshold * -1.0F;
      return RangesKt.coerceIn(((Boolean) ((StateValue) spring.reversed).getValue()).booleanValue() ? start + spring.getStep() : start, -bound, bound);
    }
    // Step away from the threshold until the delegate's offset is reached.
    float result;
    // Example: threshold 0, step 10 and offset 25 walk through 0, 10, 20 and 30, and the method
    // returns 30.
    for (result = (float) spring.threshold * -1; offset > 0.0F && result < offset; result += (float) spring.getStep()) {}
    for (; offset < 0.0F && result > offset; result -= (float) spring.getStep()) {}
    return result;
  }
}
