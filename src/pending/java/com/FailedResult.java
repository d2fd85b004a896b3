/*
 * Result subtype that holds the Throwable a failed operation produced and passes Integer.MAX_VALUE
 * to the Result constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FailedResult<T> extends Result<T> {
    @NotNull
    public final Throwable error;

    public FailedResult(@NotNull Throwable error) {
        super(Integer.MAX_VALUE);
        this.error = error;
    }
}
