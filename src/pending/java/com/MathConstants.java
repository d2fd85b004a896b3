/*
 * Holds a MathContext that rounds to 15 significant digits with HALF_UP, and a lazily computed
 * flag that isEnabled unboxes to a boolean.
 */
package com;

import java.math.MathContext;
import java.math.RoundingMode;

import org.jetbrains.annotations.NotNull;

public final class MathConstants {

  @NotNull
  public static final MathContext MATH_CONTEXT = new MathContext(15, RoundingMode.HALF_UP);

  @NotNull
  public static final ModuleRegistry LAZY_FLAG = Lazies.of(new LazyInitializer(8));

  public static final boolean isEnabled() {
    return (Boolean) LAZY_FLAG.getValue();
  }
}
