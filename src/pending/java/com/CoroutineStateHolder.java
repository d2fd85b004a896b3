/*
 * Extends a state source with a copy operation and the coroutine context it runs in.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface CoroutineStateHolder<S> extends StateSource<S> {
    @NotNull
    CoroutineStateHolder<S> copyState();

    @NotNull
    CoroutineContext getCoroutineContext();
}
