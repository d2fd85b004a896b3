/*
 * Pairs a request executor with its payload; equals is not overridden, so equality is object
 * identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ValueKey {

    @NotNull
    public final RequestExecutor first;

    @NotNull
    public final RequestPayload second;

    public ValueKey(@NotNull RequestExecutor requestExecutor, @NotNull RequestPayload requestPayload) {
        this.first = requestExecutor;
        this.second = requestPayload;
    }
}
