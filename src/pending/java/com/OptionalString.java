/*
 * Resolves to the empty string when mode is 0, and to the stored text for any other mode.
 */
package com;

public final class OptionalString implements TextProvider {
   public final String text;
   public final int mode;

   public OptionalString(String text, int mode) {
      this.text = text;
      this.mode = mode;
   }

   @Override
   public final String resolve() {
      return this.mode == 0 ? "" : this.text;
   }
}
