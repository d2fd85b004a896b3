/*
 * A Callable that hands a bundle and app info to the measurement service once the service is
 * ready, and returns whatever handleBundle returns.
 */
package com;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final zzr appInfo;
    public final Bundle bundle;
    public final ServiceHelper helper;

    public BundleCallable(ServiceHelper serviceHelper, zzr appInfo, Bundle bundle) {
        this.appInfo = appInfo;
        this.bundle = bundle;
        this.helper = serviceHelper;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHelper serviceHelper = this.helper;
        // ensureReady is called on each invocation rather than at construction, so readiness is
        // checked at the moment the work runs.
        serviceHelper.service.ensureReady();
        MeasurementService measurementService = serviceHelper.service;
        zzr appInfo = this.appInfo;
        return measurementService.handleBundle(bundle, appInfo);
    }
}
