/*
 * Asks a connected consent service for upload batches while holding the monitor of a shared
 * AtomicReference, and passes it an UploadBatchesCallback that carries the same task and
 * reference. Without a service it only logs an error; with one it resets the task's idle timer
 * after the request. A RemoteException is logged and wakes every thread waiting on the reference.
 */
package com;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpc;
import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.atomic.AtomicReference;

public final class BatchUploadRunnable implements Runnable {
    public final ConsentSettingsTask service;
    public final AtomicReference lock;
    public final zzr request;
    public final zzpc callback;

    public BatchUploadRunnable(ConsentSettingsTask consentSettingsTask, AtomicReference atomicReference, zzr request, zzpc callback) {
        this.service = consentSettingsTask;
        this.lock = atomicReference;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ConsentSettingsTask consentSettingsTask = this.service;
        AtomicReference atomicReference = this.lock;
        zzr request = this.request;
        zzpc callback = this.callback;
        // notifyAll below must run while this monitor is held, or it throws
        // IllegalMonitorStateException.
        synchronized (atomicReference) {
            try {
                ConsentService consentService = consentSettingsTask.consentService;
                if (consentService == null) {
                    Logger3 logger = consentSettingsTask.appContext.logger;
                    // The logger is checked for initialization before each use.
                    AppContext.checkInitialized(logger);
                    logger.error.log("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    consentService.requestUploadBatches(request, callback, new UploadBatchesCallback(consentSettingsTask, atomicReference));
                    consentSettingsTask.resetIdleTimer();
                }
            } catch (RemoteException e2) {
                Logger3 logger = consentSettingsTask.appContext.logger;
                AppContext.checkInitialized(logger);
                logger.error.logWithArg(e2, "[sgtm] Failed to get upload batches; remote exception");
                atomicReference.notifyAll();
            }
        }
    }
}
