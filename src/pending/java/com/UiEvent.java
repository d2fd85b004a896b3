/*
 * UI events of two kinds. Navigate carries a destination ResultState, and Message2 carries a
 * message string. Both are immutable, and both require non-null values.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface UiEvent {

    public final class Navigate implements UiEvent {

        @NotNull
        public final ResultState destination;

        public Navigate(@NotNull ResultState destination) {
            this.destination = destination;
        }
    }

    public final class Message2 implements UiEvent {
        @NotNull
        public final String message;

        public Message2(@NotNull String message) {
            this.message = message;
        }
    }
}
