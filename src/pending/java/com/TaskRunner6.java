/*
 * Runnable whose action depends on kind. Kind 0 passes an application, a Clarity config and a
 * third object to a Clarity call. Any other kind runs a wrapped Runnable and logs any failure at
 * ERROR level, with the task label, through the Sentry options' logger.
 */
package com;

import android.app.Application;

import com.microsoft.clarity.ClarityConfig;

public final class TaskRunner6 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner6(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.microsoft.clarity.actions.G.a((Application) first, (ClarityConfig) second, (com.microsoft.clarity.k.d) third);
                return;
            default:
                Runnable r = (Runnable) first;
                io.sentry.D options = (io.sentry.D) second;
                String label = (String) third;
                // Throwable is caught, so a failing task is logged with its label instead of
                // propagating out of run.
                try {
                    r.run();
                } catch (Throwable e) {
                    options.getLogger().log(io.sentry.SentryLevel.ERROR, "Failed to execute task " + label, e);
                }
        }
    }
}
