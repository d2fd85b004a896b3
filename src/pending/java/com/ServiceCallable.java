/*
 * Callable that either wraps a ResultSource's value in a CallResult or, for a measurement service,
 * checks that the service's manager is ready and that the caller is on its worker thread before
 * throwing IllegalStateException.
 */
package com;

import com.google.android.gms.measurement.internal.zzbh;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {

    // 0: client-side guard that always throws; 1: wraps the source's value
    public final int mode;
    public final Object target;

    public ServiceCallable(ResultSource resultSource) {
        this.mode = 1;
        this.target = resultSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The readiness and thread checks run before the exception, so a check failing
                // first surfaces instead of the IllegalStateException.
                MeasurementManager manager = ((MeasurementService) obj).manager;
                manager.ensureReady();
                WorkerScheduler scheduler = manager.scheduler;
                MeasurementManager.checkComponent(scheduler);
                scheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            default:
                // Any mode other than 0 lands here; the value is read at call time, not when the
                // callable is built.
                ResultSource resultSource = (ResultSource) obj;
                return new CallResult(resultSource.value);
        }
    }

    /**
     * Only the service is kept; the event and string arguments are not stored.
     */
    public ServiceCallable(MeasurementService service, zzbh event, String str) {
        this.mode = 0;
        this.target = service;
    }
}
