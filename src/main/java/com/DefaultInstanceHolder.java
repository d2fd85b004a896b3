/*
 * Exposes one shared instance of this Route implementation through a static field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstanceHolder implements Route {
   @NotNull
   public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
