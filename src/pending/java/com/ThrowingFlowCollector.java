/*
 * Flow collector that throws its stored error on every emit, whatever value arrives, so collection
 * stops at the first element.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ThrowingFlowCollector implements FlowCollector<Object> {

    @NotNull
    public final Throwable error;

    public ThrowingFlowCollector(@NotNull Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(Object obj, @NotNull Continuation<? super Unit> continuation) {
        try {
            throw this.error;
        } catch (Throwable th) {
            // rethrow lets a checked Throwable leave emit undeclared and unwrapped.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
