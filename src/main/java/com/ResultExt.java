/*
 * Unwraps a RequestResult. getOrThrow returns the value of a Success or throws, and getOrNull
 * returns that value or null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ResultExt {
    public static final <T> T getOrThrow(@NotNull RequestResult<? extends T> result) {
        if (result instanceof RequestResult.Success) {
            return (T) ((RequestResult.Success)result).getValue();
        } else {
            // Every result that is not a Success ends up here, and so does a null argument,
            // because instanceof is false for null.
            throw new IllegalStateException("Result is fail");
        }
    }

    public static final <T> T getOrNull(@NotNull RequestResult<? extends T> result) {
        return result instanceof RequestResult.Success ? (T) ((RequestResult.Success)result).getValue() : null;
    }
}
