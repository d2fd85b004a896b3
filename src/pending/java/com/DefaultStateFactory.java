/*
 * Supplies a shared no-argument function that builds a fresh StyleConfiguration on every call,
 * using an Unspecified color and null.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory extends kotlin.jvm.internal.Lambda implements Function0 {
  public static final DefaultStateFactory INSTANCE = new DefaultStateFactory(0);

  @Override
  public final Object invoke() {
    return new StyleConfiguration(ColorUtils.Unspecified, null);
  }

  public DefaultStateFactory(int i) {
    super(i);
  }
}
