/*
 * Coroutine dispatcher that hands every runnable to a TaskScheduler, passing one int argument for
 * normal dispatch and another for yield dispatch. getExecutor exposes the same scheduler.
 */
package com;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class ExecutorDispatcher extends BaseExecutorDispatcher
{
    /**
     * Has no initializer here, so it must be assigned before the first dispatch or getExecutor
     * call.
     */
    @NotNull
    public TaskScheduler executor;
    
    @Override
    public final void dispatch(@NotNull final CoroutineContext coroutineContext, @NotNull final Runnable runnable) {
        TaskScheduler.submit(this.executor, runnable, 6);
    }
    
    @NotNull
    @Override
    public final Executor getExecutor() {
        return this.executor;
    }
    
    @Override
    public final void dispatchYield(@NotNull final CoroutineContext coroutineContext, @NotNull final Runnable runnable) {
        TaskScheduler.submit(this.executor, runnable, 2);
    }
}
