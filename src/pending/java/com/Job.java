/*
 * A unit-result job that passes any exception it must handle to handleCoroutineException with its
 * own context, and returns true to report it as handled.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public class Job extends JobSupport<Unit> {
    @Override // com.JobSupport
    public final boolean handleJobException(@NotNull Throwable th) {
        CoroutineExceptions.handleCoroutineException(this.context, th);
        return true;
    }

    public Job(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
