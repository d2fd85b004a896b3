/*
 * IllegalStateException whose getMessage returns the non-null message given to its constructor
 * rather than a message stored by the superclass.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateMessageException extends IllegalStateException {
    @NotNull
    public final String message;

    public StateMessageException(@NotNull String message) {
        this.message = message;
    }

    @Override
    @NotNull
    public final String getMessage() {
        return this.message;
    }
}
