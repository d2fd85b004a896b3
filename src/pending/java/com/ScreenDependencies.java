/*
 * Immutable holder tying three objects together; each field is final, set once in the constructor
 * and annotated as not null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScreenDependencies {
   @NotNull
   public final NavigationHolder theme;
   @NotNull
   public final ColorPalette colors;
   @NotNull
   public final Notifier typography;

   public ScreenDependencies(@NotNull NavigationHolder theme, @NotNull ColorPalette colors, @NotNull Notifier typography) {
      this.theme = theme;
      this.colors = colors;
      this.typography = typography;
   }
}
