/*
 * Mutable pair of a held settings object and an integer version.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder5 {
   @NotNull
   public HeldState settings;
   public int version;
}
