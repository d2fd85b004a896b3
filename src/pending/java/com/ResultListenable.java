/*
 * Adds to a node provider a way to register a result listener.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResultListenable extends NodeProvider {
   void listen(@NotNull ResultListener listener);
}
