/*
 * Shuts an executor down in two stages: an orderly shutdown that gives running tasks up to two
 * seconds to finish, then a forced shutdownNow if they have not.
 */
package com;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdownTask extends TaskBase {
    public final ExecutorService executor;

    public ExecutorShutdownTask(ExecutorService executor) {
        super();
        TimeUnit tmp = TimeUnit.SECONDS;
        this.executor = executor;
    }

    @Override
    public final void shutdownExecutor() {
        ExecutorService executor = this.executor;
        try {
            Log.isLoggable("FirebaseCrashlytics", 3);
            executor.shutdown();
            if(!executor.awaitTermination(2L, TimeUnit.SECONDS)) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                executor.shutdownNow();
            }
        }
        catch(InterruptedException interruptedException) {
            Locale locale = Locale.US;
            Log.isLoggable("FirebaseCrashlytics", 3);
            executor.shutdownNow();
        }
    }
}
