/*
 * Wraps one non-null string as an immutable PositionEvent, exposed through a public field and a
 * getter.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringKeyHolder implements PositionEvent {
  @NotNull
  public final String value;

  public StringKeyHolder(@NotNull final String value) {
    this.value = value;
  }

  @NotNull
  public final String getValue() {
    return this.value;
  }
}
