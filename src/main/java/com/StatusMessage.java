/*
 * Immutable pair of an integer status code and a non-null message.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StatusMessage {
    public final int code;

    @NotNull
    public final String message;

    public StatusMessage(int code, @NotNull String message) {
        this.code = code;
        this.message = message;
    }
}
