/*
 * Runnable whose kind selects the work: kind 0 clears a TaskHolder's pendingTask, and any other
 * kind gets or creates the process-wide SplitInstallReceiver for the given Context and switches it
 * to always-on.
 */
package com;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitCompatRunnable implements Runnable {
    public final int kind;
    public final Object context;

    public SplitCompatRunnable(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TaskHolder) this.context).pendingTask = null;
                return;
            default:
                Context context = (Context) this.context;
                AtomicReference atomicReference = SplitCompatState.instanceRef;
                try {
                    ReceiverRegistration receiver;
                    // The class lock ensures only one receiver is created even when several
                    // runnables race.
                    synchronized (SplitInstallReceiver.class) {
                        if (SplitInstallReceiver.instance == null) {
                            SplitInstallDefaults defaults = SplitInstallDefaults.INSTANCE;
                            SplitInstallReceiver.instance = new SplitInstallReceiver(context);
                        }
                        receiver = SplitInstallReceiver.instance;
                    }
                    // alwaysOn and update() change together under the receiver's own monitor.
                    synchronized (receiver) {
                        receiver.alwaysOn = true;
                        receiver.update();
                    }
                } catch (SecurityException e) {
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.");
                }
        }
    }
}
