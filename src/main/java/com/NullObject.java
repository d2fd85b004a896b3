/*
 * Provides one shared CommandResult carrying no data, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NullObject implements CommandResult {
   @NotNull
   public static final NullObject INSTANCE = new NullObject();
}
