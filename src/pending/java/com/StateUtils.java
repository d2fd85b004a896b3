/*
 * Helpers that create a Builder constructed with zero and throw IllegalStateException with a given
 * message.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateUtils {

    @NotNull
    public static final Builder createEmpty() {
        return new Builder(0);
    }

    public static final void throwIllegalState(@NotNull String message) {
        throw new IllegalStateException(message);
    }
}
