/*
 * A shared coroutine scope whose context is always the empty coroutine context, so it holds no job
 * or dispatcher element.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyCoroutineScope implements kotlinx.coroutines.CoroutineScope {
    @NotNull
    public static final EmptyCoroutineScope instance = new EmptyCoroutineScope();

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
