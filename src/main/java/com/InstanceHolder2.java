/*
 * Provides one shared instance of this memberless class through a static field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder2 {
   @NotNull
   public static final InstanceHolder2 INSTANCE = new InstanceHolder2();
}
