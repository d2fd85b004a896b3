/*
 * Defines two actions: a no-op, and a route that carries a non-null text value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Action {
    final class NoOp implements Action { }

    final class Route implements Action {
        @NotNull public final String text;

        public Route(@NotNull String text) {
            this.text = text;
        }
    }
}
