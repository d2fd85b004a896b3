/*
 * Holds one mutable static boolean flag, false until set, plus a singleton instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FlagHolder {
   @NotNull
   public static final FlagHolder instance = new FlagHolder();
   public static boolean enabled;
}
