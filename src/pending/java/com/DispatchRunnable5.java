/*
 * One Runnable that runs one of three measurement tasks chosen by kind, casting owner and payload
 * to that task's types. Kind 0 makes a MetadataTask host initialize and then handle a zzr payload.
 * Kind 1 fills an AtomicReference with a config value while holding its monitor, then notifies a
 * waiting thread. Any other kind sends an app-launch record to a ConsentService, logging an error
 * instead when there is no service or the remote call fails.
 */
package com;

import io.sentry.DiagnosticLogger;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable5 implements Runnable
{
    public final int kind;
    public final Object payload;
    public final Object owner;
    
    public DispatchRunnable5(final int kind, final Object owner, final Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        // default is listed first but matches only kinds other than 0 and 1; case 0 sits last, so
        // it needs no break.
        switch (this.kind) {
            default: {
                final ConsentSettingsTask consentSettingsTask = (ConsentSettingsTask)this.owner;
                final ConsentService service = consentSettingsTask.service;
                final MeasurementRuntime runtime = consentSettingsTask.runtime;
                // Without a service the record is discarded, and only an error is logged.
                if (service == null) {
                    final DiagnosticLogger logger = runtime.logger;
                    MeasurementRuntime.ensureReady(logger);
                    logger.errors.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    final zzr zzr = (zzr)this.payload;
                    final FeatureConfig config = runtime.config;
                    final FeatureFlag launchFlag = FeatureFlags.launchFlag;
                    // When launchFlag is enabled, sendData also runs once before the launch is
                    // sent.
                    if (config.isEnabled(null, launchFlag)) {
                        consentSettingsTask.sendData(service, null, zzr);
                    }
                    // If sendAppLaunch throws RemoteException, the catch below logs it, and
                    // onLaunchSent, the later sendData and onSent are all skipped.
                    service.sendAppLaunch(zzr);
                    runtime.lifecycle().onLaunchSent();
                    runtime.config.isEnabled(null, launchFlag);
                    consentSettingsTask.sendData(service, null, zzr);
                    consentSettingsTask.onSent();
                    return;
                }
                catch (final RemoteException ex) {
                    final DiagnosticLogger logger = runtime.logger;
                    MeasurementRuntime.ensureReady(logger);
                    logger.errors.logException(ex, "Failed to send app launch to the service");
                    return;
                }
            }
            case 1: {
                final AtomicReference atomicReference = (AtomicReference)this.payload;
                // Holding the reference's monitor is required for notify. A thread waiting on the
                // same object can only resume after this block releases it.
                synchronized (atomicReference) {
                    try {
                        final MeasurementComponent component = (MeasurementComponent)this.owner;
                        final MeasurementRuntime runtime = component.runtime;
                        // The finally block's notify runs even if this lookup throws, so a waiting
                        // thread is woken whether or not a value was stored.
                        atomicReference.set(runtime.config.getValue(runtime.identity().getAppId(), FeatureFlags.valueFlag));
                        return;
                    }
                    finally {
                        ((AtomicReference)this.payload).notify();
                    }
                }
            }
            case 0: {
                final MetadataTask task = (MetadataTask)this.owner;
                // The host is initialized before it handles the metadata payload.
                task.host.ensureInitialized();
                task.host.handleMetadata((zzr)this.payload);
            }
        }
    }
}
