/*
 * Runs one of two deferred jobs, chosen by the kind fixed at construction. Kind 0 applies a
 * continuation to a finished task and completes its pending result task with a cancellation, an
 * exception or the returned value. Any other kind reads a conditional property from a Bundle and,
 * when measurement is enabled, builds it with its expired event and sends it to the service
 * client.
 */
package com;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.tasks.Task;

public final class TaskRunnable4 implements Runnable {
    public final int kind;

    public final Object owner;
    public final Object argument;

    public TaskRunnable4(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContinuationListener listener = (ContinuationListener) this.owner;
                PendingTask pendingTask = listener.resultTask;
                Task task = (Task) this.argument;
                // When task.m() is true, the continuation never runs and the pending task is only
                // cancelled.
                if (task.m()) {
                    pendingTask.setCanceled();
                    return;
                }

                Object result;
                try {
                    result = listener.continuation.apply(task);
                } catch (TaskExecutionException executionException) {
                    // A wrapped Exception cause is reported directly; a cause that is not an
                    // Exception, such as null or an Error, leaves the wrapper itself reported.
                    if (executionException.getCause() instanceof Exception) {
                        pendingTask.setException((Exception) executionException.getCause());
                    } else {
                        pendingTask.setException(executionException);
                    }
                    return;
                } catch (Exception e) {
                    // Other exceptions fail the task; Errors are not caught and leave run.
                    pendingTask.setException(e);
                    return;
                }

                pendingTask.setResult(result);
                return;
            default:
                MeasurementComponent component = (MeasurementComponent) this.owner;

                // Both checks run before the bundle is read, and the name must then be non-empty.
                component.verifyThread();
                component.verifyInitialized();
                Bundle bundle = (Bundle) this.argument;
                String string = bundle.getString("name");
                ArgChecks.checkNotEmpty(string);
                MeasurementService measurementService = component.service;
                // With measurement disabled nothing is built or sent; only a status line is
                // logged.
                if (!measurementService.isEnabled()) {
                    DiagnosticLogger diagnosticLogger = measurementService.logger;
                    MeasurementService.checkLogger(diagnosticLogger);
                    diagnosticLogger.statusLog.log(
                            "Conditional property not cleared since app measurement is disabled");
                    return;
                }

                zzqb zzqb = new zzqb(0L, null, string, "");

                zzbh expiredEvent;
                try {
                    LifecycleState lifecycleState = measurementService.lifecycleState;
                    MeasurementService.checkLifecycleState(lifecycleState);
                    bundle.getString("app_id");
                    expiredEvent = lifecycleState.buildEventParcel(
                            bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"),
                            "",
                            bundle.getLong("creation_timestamp"),
                            true
                    );
                } catch (IllegalArgumentException unused) {
                    // An IllegalArgumentException while building the expired event drops the whole
                    // request without logging.
                    return;
                }

                // Absent keys read as null, 0 or false through Bundle's getters, so a missing
                // timeout or time to live becomes 0.
                zzai zzai = new zzai(
                        bundle.getString("app_id"),
                        "",
                        zzqb,
                        bundle.getLong("creation_timestamp"),
                        bundle.getBoolean("active"),
                        bundle.getString("trigger_event_name"),
                        null,
                        bundle.getLong("trigger_timeout"),
                        null,
                        bundle.getLong("time_to_live"),
                        expiredEvent
                );
                measurementService.getServiceClient().sendConditionalProperty(zzai);
        }
    }
}
