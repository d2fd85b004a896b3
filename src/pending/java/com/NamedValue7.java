/*
 * Implements NamedValue by holding one non-null string in a final field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedValue7 implements NamedValue {

  @NotNull public final String value;

  public NamedValue7(@NotNull String value) {
    this.value = value;
  }
}
