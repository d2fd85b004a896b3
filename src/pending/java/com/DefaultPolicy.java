/*
 * Stateless MoreEvent singleton; share INSTANCE instead of creating new copies.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPolicy implements MoreEvent {
      @NotNull
      public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
