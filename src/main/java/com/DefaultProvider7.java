/*
 * A stateless MoreEvent with one shared instance, created when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider7 implements MoreEvent {

   @NotNull
   public static final DefaultProvider7 INSTANCE;

   static {
      INSTANCE = new DefaultProvider7();
   }
}
