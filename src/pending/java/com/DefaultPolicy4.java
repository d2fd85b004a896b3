/*
 * Supplies one shared, stateless instance of a TextSource implementation that has no members.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPolicy4 implements TextSource {
   @NotNull
   public static final DefaultPolicy4 INSTANCE = new DefaultPolicy4();
}
