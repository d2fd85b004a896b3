/*
 * Holds a task DAO taken from the WorkDatabase, a task executor and a scheduler, and calls
 * Logger.tag with its tag name when the class loads.
 */
package com;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final TaskDao dao;
    public final TaskExecutor taskExecutor;
    public final Scheduler scheduler;

    static {
        Logger.tag("WMFgUpdater");
    }

    public WorkForegroundUpdater(@NonNull final WorkDatabase workDatabase, @NonNull final ProcessorManager scheduler, @NonNull final TaskExecutorFactory taskExecutor) {
        // The ProcessorManager and TaskExecutorFactory arguments are stored in fields typed as
        // Scheduler and TaskExecutor.
        this.scheduler = scheduler;
        this.taskExecutor = taskExecutor;
        this.dao = workDatabase.f();
    }
}
