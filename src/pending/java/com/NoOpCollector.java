/*
 * Shared flow collector that drops every emitted value and returns Unit at once, never suspending.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class NoOpCollector implements FlowCollector<Object> {
    @NotNull
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object obj, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
