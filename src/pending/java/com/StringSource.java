/*
 * Wraps a fixed non-null string and returns it unchanged from getText.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StringSource implements TextProvider {
  @NotNull
  public final String text;
  
  public StringSource(@NotNull String paramString) {
    this.text = paramString;
  }
  
  @NotNull
  public final String getText() {
    return this.text;
  }
}
