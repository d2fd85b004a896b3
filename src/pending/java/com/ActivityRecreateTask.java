/*
 * Runnable with two unrelated jobs, chosen by which constructor set mode. Mode 0 stops an activity
 * through a reflected method on target, preferring the variant that takes a reason string. Mode 1
 * waits for a prerequisite future and then starts the runner's worker, chaining its future into
 * the runner's result unless that result already holds a cancellation.
 */
package com;

import android.util.Log;

import java.lang.reflect.Method;

public final class ActivityRecreateTask implements Runnable {
    public final Object argument;
    public final int mode;
    public final Object target;

    public ActivityRecreateTask(Object obj, Object obj2) {
        this.mode = 0;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Mode 1 stores the runner in argument and the future in target, the reverse of the slot
     * names' reading.
     */
    public ActivityRecreateTask(WorkRunner workRunner, SettableResultFuture settableFuture) {
        this.mode = 1;
        this.argument = workRunner;
        this.target = settableFuture;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                Object receiver = target;
                try {
                    // The reason-taking method may be absent, in which case the two-argument form
                    // is used.
                    Method stopMethod = ActivityRecreatorReflection.performStopActivityWithReason;
                    if (stopMethod != null) {
                        stopMethod.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    // If this method is also null, the NullPointerException lands in the branch
                    // below and is swallowed, since its class is not exactly RuntimeException.
                    ActivityRecreatorReflection.performStopActivity.invoke(receiver, argument, Boolean.FALSE);
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages end the task quietly.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    // Any other throwable, such as a reflection failure, is logged and dropped.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            default:
                // If the runner's result is already cancelled, nothing is started.
                if (!(((WorkRunner) argument).resultFuture.value instanceof ListenableFutureBase.Cancellation)) {
                    try {
                        ((PendingInputFuture) target).get();
                        WorkLogger logger = WorkLogger.get();
                        String tag = WorkRunner.TAG;
                        String name = ((WorkRunner) argument).spec.name;
                        logger.getClass();
                        WorkRunner workRunner = (WorkRunner) argument;
                        // The result future now follows the future returned by startWork.
                        workRunner.resultFuture.setFuture(workRunner.worker.startWork());
                        return;
                    } catch (Throwable th2) {
                        ((WorkRunner) argument).resultFuture.setException(th2);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
