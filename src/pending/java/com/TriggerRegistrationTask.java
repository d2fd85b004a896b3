/*
 * Starts trigger registration for the measurement runtime, but only when the lifecycle state
 * reports 1. In that case it starts the trigger service, cancels any existing trigger task, and
 * runs registerTriggers on a new thread. Otherwise it logs a warning.
 */
package com;

public final class TriggerRegistrationTask implements Runnable {
    public final MeasurementRuntime owner;

    public TriggerRegistrationTask(MeasurementRuntime owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementRuntime runtime = this.owner;
        LifecycleState lifecycleState = runtime.lifecycleState;
        TriggerService service = runtime.triggerService;
        // The lifecycle state must be initialized and started before getStateValue is read.
        MeasurementRuntime.ensureInitialized(lifecycleState);
        lifecycleState.ensureStarted();
        if (lifecycleState.getStateValue() == 1L) {
            MeasurementRuntime.checkService(service);
            service.start();
            TriggerTask triggerTask = service.triggerTask;
            if (triggerTask != null) {
                // Cancelling any existing task before registration means that only the newly
                // started registration stays active.
                triggerTask.cancel();
            }
            MeasurementRuntime.checkService(service);
            // registerTriggers runs on its own unnamed thread, so run returns before registration
            // finishes.
            new Thread(() -> service.registerTriggers()).start();
            return;
        }
        DiagnosticLogger diagnosticLogger = runtime.logger;
        MeasurementRuntime.checkLogger(diagnosticLogger);
        diagnosticLogger.warnLogger.log("registerTrigger called but app not eligible");
    }
}
