/*
 * Stateless ActionListener with one shared instance and no members of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCallbacks2 implements ActionListener {
  @NotNull public static final NoOpCallbacks2 instance = new NoOpCallbacks2();
}
