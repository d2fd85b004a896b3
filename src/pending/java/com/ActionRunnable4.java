/*
 * A runnable that picks one of three jobs by its kind code and reads its two untyped slots as that
 * job's inputs. Kind 0 asks an install referrer service about a package on the scheduler thread
 * and logs a null response or an exception. Kind 1 queues new measurement triggers on the worker
 * and processes them. Every other kind runs a Callable and completes a CompletionSource with its
 * result or its failure. The casts in run must match what the constructor stored.
 */
package com;

import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzov;

import java.util.List;
import java.util.concurrent.Callable;

public final class ActionRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReferrerRequest referrerRequest = (ReferrerRequest) this.second;
                String str = referrerRequest.packageName;
                MeasurementRuntime runtime = referrerRequest.host.measurement;
                TaskQueue taskQueue = runtime.scheduler;
                MeasurementRuntime.checkInitialized(taskQueue);
                // Asserts that the call is on the scheduler's own thread before the service is
                // queried.
                taskQueue.assertOnThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", str);
                ReferrerService referrerService = (ReferrerService) this.first;
                // An Exception from the service is logged with its message instead of propagating.
                try {
                    if (referrerService.getReferrer(bundle) == null) {
                        Diagnostic diagnostic = runtime.logger;
                        MeasurementRuntime.checkInitialized(diagnostic);
                        diagnostic.errorLog.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    Diagnostic diagnostic = runtime.logger;
                    MeasurementRuntime.checkInitialized(diagnostic);
                    diagnostic.errorLog.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                TaskQueue taskQueue2 = runtime.scheduler;
                MeasurementRuntime.checkInitialized(taskQueue2);
                taskQueue2.assertOnThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 1:
                MeasurementFrontend frontend = (MeasurementFrontend) this.first;
                frontend.checkOnWorker();
                // Triggers are handled only on API level 30 and above; below that the list is
                // ignored and nothing is processed.
                if (Build.VERSION.SDK_INT >= 30) {
                    List list = (List) this.second;
                    MeasurementPrefs prefs = frontend.measurement.prefs;
                    MeasurementRuntime.checkPresent(prefs);
                    SparseArray timestamps = prefs.getTriggerTimestamps();
                    for (zzov trigger : (List<zzov>) list) {
                        int i = trigger.c;
                        // A trigger is queued when no timestamp is stored under its c, or when the
                        // stored one is less than its b. For example, a stored 100 with b of 150
                        // queues it, while a stored 150 does not.
                        if (!timestamps.contains(i) || ((Long) timestamps.get(i)).longValue() < trigger.b) {
                            frontend.getPendingTriggers().add(trigger);
                        }
                    }
                    frontend.processPendingTriggers();
                }
                return;
            default:
                CompletionSource taskCompletionSource = (CompletionSource) this.first;
                try {
                    taskCompletionSource.setResult(((Callable) this.second).call());
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                } catch (Throwable th) {
                    taskCompletionSource.setException(new RuntimeException(th));
                    return;
                }
        }
    }

    /**
     * Builds a kind 0 task with the service in first and the request in second, matching the casts
     * in run.
     */
    public ActionRunnable4(ReferrerRequest referrerRequest, ReferrerService referrerService, ReferrerRequest otherRequest) {
        this.kind = 0;
        this.first = referrerService;
        this.second = referrerRequest;
    }
}
