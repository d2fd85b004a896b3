package com;

import org.jetbrains.annotations.NotNull;

public final class ResultExt {
    /**
     * Any result that is not a Success throws IllegalStateException.
     */
    public static final <T> T getOrThrow(@NotNull Result3<? extends T> result) {
        if (result instanceof Result3.Success) {
            return (T) ((Result3.Success)result).getValue();
        } else {
            throw new IllegalStateException("Result is fail");
        }
    }

    /**
     * A Success holding null also returns null, so the two cases look alike.
     */
    public static final <T> T getOrNull(@NotNull Result3<? extends T> result) {
        return result instanceof Result3.Success ? (T) ((Result3.Success)result).getValue() : null;
    }
}
