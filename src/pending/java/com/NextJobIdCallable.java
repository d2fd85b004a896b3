/*
 * Hands out the next job scheduler id from WorkDatabase's preference store, keeping results within
 * 0 to maxId.
 */
package com;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final JobIdGenerator generator;
    public final int maxId;

    public NextJobIdCallable(JobIdGenerator generator, int maxId) {
        this.generator = generator;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.generator.workDatabase;
        Long storedId = workDatabase.b().b("next_job_scheduler_id");
        // A missing entry counts as 0; the stored long is narrowed to int.
        int currentId = storedId != null ? (int) storedId.longValue() : 0;
        // The successor is saved before the range check, and Integer.MAX_VALUE wraps to 0; for
        // example, stored 5 with maxId 10 saves 6 and returns 5.
        workDatabase.b().a(new PreferenceEntry("next_job_scheduler_id", (long) (currentId == Integer.MAX_VALUE ? 0 : currentId + 1)));
        if (currentId >= 0 && currentId <= this.maxId) {
            return currentId;
        }
        // Out of range, for example stored 12 with maxId 10, or a negative value: storage resets
        // to 1 and 0 is returned.
        workDatabase.b().a(new PreferenceEntry("next_job_scheduler_id", (long) 1));
        return 0;
    }
}
