/*
 * Holds a single non-null text string as an immutable public field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NamedValue5 {

  public NamedValue5(@NotNull String text) {
    this.text = text;
  }

  @NotNull
  public final String text;
}
