/*
 * Holds the notifier and navigation state handed in together as one immutable pair; the
 * constructor takes the notifier first and stores it as primary, with the navigator as secondary.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ChangeNumberEffects {

   @NotNull
   public final NavigationState secondary;
   @NotNull
   public final Notifier primary;


   public ChangeNumberEffects(@NotNull Notifier notifier, @NotNull NavigationState navigator) {
      super();
      this.secondary = navigator;
      this.primary = notifier;
   }
}
