/*
 * Immutable holder for one non-null string value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextHolder3 {
   @NotNull
   public final String value;

   public TextHolder3(@NotNull String value) {
      this.value = value;
   }
}
