/*
 * Exposes one shared ValueHolder instance that adds no state or methods of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder4 implements ValueHolder {
  @NotNull
  public static final DefaultHolder4 INSTANCE = new DefaultHolder4();
}
