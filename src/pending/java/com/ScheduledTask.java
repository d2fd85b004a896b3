/*
 * Runnable whose kind picks one of two actions. Kind 0 only reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver and returns. Any other kind starts BackgroundInit unless
 * ShieldedComponent is listed in ErrorReporter.shieldedObjects.
 */
package com;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ScheduledTask implements Runnable {
    public final int kind;

    public ScheduledTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int value = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                if (!ErrorReporter.shieldedObjects.contains(ShieldedComponent.class)) {
                    try {
                        BackgroundInit.start();
                    } catch (Throwable th) {
                        // Throwables from start are passed to handleThrowable instead of
                        // propagating out of run.
                        ErrorReporter.handleThrowable(th, ShieldedComponent.class);
                    }
                }
                return;
        }
    }
}
