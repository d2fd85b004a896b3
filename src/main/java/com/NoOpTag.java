/*
 * Stateless Route whose single shared instance is created once in the static initializer.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpTag implements Route {

   @NotNull
   public static final NoOpTag instance;

   static {
      NoOpTag tag = new NoOpTag();
      instance = tag;
   }
}
