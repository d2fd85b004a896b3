/*
 * Runnable that asks a connected service for the user properties of a package and origin, copies
 * them into a Bundle and hands that Bundle to a callback through the lifecycle object. The
 * callback gets a bundle on every path: the properties on success, an empty bundle when no service
 * is connected or a RemoteException occurs, and the current bundle when another throwable escapes,
 * which is then rethrown.
 */
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Iterator;
import java.util.List;

public final class UserPropertiesFetcher implements Runnable {
    public final ResultListener2 callback;
    public final boolean includeSystem;
    public final String origin;
    public final String packageName;
    public final zzr options;
    public final ConsentSettingsTask service;

    public UserPropertiesFetcher(ConsentSettingsTask consentSettingsTask, String packageName, String origin, zzr options, boolean includeSystem, ResultListener2 callback) {
        this.packageName = packageName;
        this.origin = origin;
        this.options = options;
        this.includeSystem = includeSystem;
        this.callback = callback;
        this.service = consentSettingsTask;
    }

    @Override
    public final void run() {
        ConsentSettingsTask task = this.service;
        String packageName = this.packageName;
        ResultListener2 callback = this.callback;
        AppMeasurement appMeasurement = task.measurement;
        // It starts empty so that the failure paths have something to send.
        Bundle bundle = new Bundle();
        Bundle result;
        try {
            try {
                ConsentService consentService = task.connectedService;
                // With no connected service, the package and origin are logged and the empty
                // bundle is sent right away.
                if (consentService == null) {
                    Logger3 logger = appMeasurement.logger;
                    AppMeasurement.checkInitialized(logger);
                    logger.errorLog.log(packageName, this.origin, "Failed to get user properties; not connected to service");
                    result = bundle;
                } else {
                    zzr options = this.options;
                    List properties = consentService.getUserProperties(packageName, this.origin, this.includeSystem, options);
                    Bundle bundle2 = new Bundle();
                    // A null list is treated as no properties, which gives an empty bundle.
                    if (properties != null) {
                        Iterator iterator = properties.iterator();
                        while (iterator.hasNext()) {
                            zzqb property = (zzqb) iterator.next();
                            String stringValue = property.e;
                            String name = property.b;
                            // Each property adds one entry from its first non-null value among
                            // string, long and double. A property with both a string and a long is
                            // stored as a string, and one with none is skipped. A later property
                            // with the same name replaces an earlier one.
                            if (stringValue != null) {
                                bundle2.putString(name, stringValue);
                            } else {
                                Long longValue = property.d;
                                if (longValue != null) {
                                    bundle2.putLong(name, longValue.longValue());
                                } else {
                                    Double doubleValue = property.g;
                                    if (doubleValue != null) {
                                        bundle2.putDouble(name, doubleValue.doubleValue());
                                    }
                                }
                            }
                        }
                    }
                    // bundle is set before markServiceUsed, so if anything after this point
                    // throws, the catch blocks send the collected properties.
                    bundle = bundle2;
                    task.markServiceUsed();
                    result = bundle2;
                }
            } catch (RemoteException e) {
                Logger3 logger = appMeasurement.logger;
                AppMeasurement.checkInitialized(logger);
                logger.errorLog.log(packageName, e, "Failed to get user properties; remote exception");
                result = bundle;
            }
        } catch (Throwable th) {
            LifecycleState lifecycle = appMeasurement.lifecycle;
            AppMeasurement.checkReady(lifecycle);
            lifecycle.sendBundle(callback, bundle);
            throw th;
        }
        LifecycleState lifecycle = appMeasurement.lifecycle;
        AppMeasurement.checkReady(lifecycle);
        lifecycle.sendBundle(callback, result);
    }
}
