/*
 * Provides one shared StringPairLike instance, created once when the class initializes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Marker10 implements StringPairLike {
  @NotNull
  public static final Marker10 INSTANCE;

  static {
      Marker10 obj = new Marker10();
      INSTANCE = obj;
  }


}
