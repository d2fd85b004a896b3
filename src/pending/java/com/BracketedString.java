/*
 * Wraps a string and renders it between angle brackets, so a value of abc prints as <abc>.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class BracketedString {
   @NotNull
   public final String value;

   public BracketedString(@NotNull String value) {
      this.value = value;
   }

   @Override
   @NotNull
   public final String toString() {
      return StringAppendKt.appendWithSuffix(new StringBuilder("<"), this.value, '>');
   }
}
