/*
 * Singleton SharedBase subclass with no members of its own; share INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance2 extends SharedBase {
      @NotNull
      public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
