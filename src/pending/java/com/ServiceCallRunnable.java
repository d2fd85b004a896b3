/*
 * Passes a stored request to the host's measurement service when run. It calls begin first and
 * then submit with that request.
 */
package com;

import com.google.android.gms.measurement.internal.zzr;

public final class ServiceCallRunnable implements Runnable {
    public final MeasurementHost service;
    public final zzr request;

    public ServiceCallRunnable(MeasurementHost measurementHost, zzr zzrVar) {
        this.service = measurementHost;
        this.request = zzrVar;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.measurementService;
        // begin always runs before submit on the same service instance.
        measurementService.begin();
        measurementService.submit(this.request);
    }
}
