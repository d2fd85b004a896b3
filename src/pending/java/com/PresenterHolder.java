/*
 * Holds one non-null WrappedValue presenter in an immutable public field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PresenterHolder {
  @NotNull
  public final WrappedValue presenter;

  public PresenterHolder(@NotNull final WrappedValue presenter){
    this.presenter = presenter;
  }
}
