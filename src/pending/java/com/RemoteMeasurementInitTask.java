/*
 * Background task that loads the measurement service from a dynamite module and stores it on the
 * shared ServiceHolder3. It then initializes the service with the context, the bundle, module
 * version data and install info. If the module cannot be loaded, the error goes to the holder's
 * handleError, the service field is cleared, a warning is logged and the task stops. Any other
 * exception raised during the work is also passed to handleError instead of propagating.
 */
package com;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.zzdh;

public final class RemoteMeasurementInitTask extends AsyncTaskBase {
    public final Context context;
    public final Bundle params;
    public final ServiceHolder3 service;

    public RemoteMeasurementInitTask(ServiceHolder3 sx, Context context, Bundle bundle) {
        super(sx, true);
        this.context = context;
        this.params = bundle;
        this.service = sx;
    }

    @Override
    public final void execute() {
        try {
            ServiceHolder3 sx = this.service;
            Context context = this.context;
            Bundle bundle = this.params;
            Preconditions.checkNotNull(context);
            try {
                sx.measurementManager = MeasurementManagerStub.asInterface(DynamiteModule.c(context, DynamiteModule.b, "com.google.android.gms.measurement.dynamite").b("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.a e) {
                sx.handleError(e, true, false);
                // Clearing the field lets the null check below treat a failed load like a missing
                // service.
                sx.measurementManager = null;
            }
            if (sx.measurementManager == null) {
                Log.w(sx.tag, "Failed to connect to measurement client.");
                return;
            }
            // Two version numbers are read for the same module. config receives the larger one,
            // plus a flag that is true when remoteVersion is below localVersion.
            int localVersion = DynamiteModule.a(context, "com.google.android.gms.measurement.dynamite");
            int remoteVersion = DynamiteModule.d(context, "com.google.android.gms.measurement.dynamite", false);
            int maxVersion = Math.max(localVersion, remoteVersion);
            zzdh config = new zzdh(119002L, maxVersion, remoteVersion < localVersion, null, null, null, bundle, InstallInfo.resolve(context));
            MeasurementManager measurementManager = sx.measurementManager;
            Preconditions.checkNotNull(measurementManager);
            // The context is wrapped before it is passed on. timestamp comes from AsyncTaskBase.
            measurementManager.initialize(new WrappedObject<>(context), config, this.timestamp);
        } catch (Exception e2) {
            this.service.handleError(e2, true, false);
        }
    }
}
