/*
 * Packs a deferred action and its two arguments into one Runnable, and the integer kind selects
 * which action runs. The constructor stores the values, and run casts first and second to the
 * types that the chosen kind expects. A kind that does not match its arguments fails with
 * ClassCastException only when run is called.
 */
package com;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.webkit.WebView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class DeferredJobTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredJobTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Kind 0 finishes a scheduled job, kind 1 makes a static call with a WebView, and every
        // other value performs a shutdown.
        switch (this.kind) {
            case 0:
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.a;
                // Passing false as the reschedule flag tells JobScheduler that this job should not
                // be scheduled again.
                jobService.jobFinished(jobParameters, false);
                break;
            case 1:
                com.microsoft.clarity.k.K.b((WebView) this.first, (com.microsoft.clarity.k.K) this.second);
                break;
            default:
                io.sentry.n sentryInstance = (io.sentry.n) this.first;
                ((ShutdownHandler) this.second).shutdown(sentryInstance.o().getShutdownTimeoutMillis());
                break;
        }
    }
}
