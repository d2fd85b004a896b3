/*
 * Merges two Play services tasks into one result task. The direct executor and the same callback
 * are given to both tasks, and that callback shares one completion source and one atomic flag, so
 * both completions report to a single place.
 */
package com;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCombiner {

    public static final ImmediateExecutor directExecutor = new ImmediateExecutor();

    public static final TaskImpl combineTasks(Task firstTask, Task secondTask) {
        RegistryHolder registryHolder = new RegistryHolder();
        CompletionSource completionSource = new CompletionSource<>(registryHolder.registry);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        SessionScopeCallback sessionScopeCallback = new SessionScopeCallback(completionSource, atomicBoolean, registryHolder);
        ImmediateExecutor executor = directExecutor;
        firstTask.i(executor, sessionScopeCallback);
        secondTask.i(executor, sessionScopeCallback);
        return completionSource.task;
    }
}
