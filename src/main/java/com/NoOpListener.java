/*
 * Shared ResultCallback whose onResult ignores the continuation and returns Unit at once, so the
 * call completes without suspending and does nothing.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class NoOpListener implements Presenter.ResultCallback {

    @NotNull
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final Object onResult(@NotNull Continuation job) {
        return Unit.INSTANCE;
    }
}
