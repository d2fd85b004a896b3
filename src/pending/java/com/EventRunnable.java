/*
 * Runnable with two behaviours, chosen by the constructor used: mode 0 merges a bundle of default
 * event parameters into the stored defaults, and mode 1 sends consent settings to a service. The
 * owner and payload fields swap roles between the modes. Mode 0 keeps the measurement scope in
 * payload and the bundle in owner, while mode 1 keeps the task in owner and the settings in
 * payload. Components are passed to ensureInitialized or ensureLoggerReady before they are used.
 */
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

import java.util.TreeSet;

public final class EventRunnable implements Runnable {
    public final Object owner;
    public final int mode;
    public final Object payload;

    public EventRunnable(MeasurementScope measurementScope, Bundle bundle) {
        this.mode = 0;
        this.payload = measurementScope;
        this.owner = bundle;
    }

    public EventRunnable(ConsentSettingsTask consentSettingsTask, zzr zzrVar) {
        this.mode = 1;
        this.payload = zzrVar;
        this.owner = consentSettingsTask;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the consent branch.
        switch (this.mode) {
            case 0: {
                MeasurementScope appMeasurementService = (MeasurementScope) this.payload;
                Bundle bundle = (Bundle) this.owner;
                // An empty input bundle is stored as is, which replaces the current defaults with
                // an empty set.
                Bundle bundle2 = bundle;
                if (!bundle.isEmpty()) {
                    MeasurementCore appMeasurement = appMeasurementService.measurement;
                    ErrorReporter errorReporter = appMeasurementService.errorReporter;
                    ConfigHolder configHolder = appMeasurement.configHolder;
                    LifecycleState lifecycleState = appMeasurement.lifecycleState;
                    EventOptions eventOptions = appMeasurement.eventOptions;
                    DiagnosticLogger diagnosticLogger = appMeasurement.logger;
                    MeasurementCore.ensureInitialized(configHolder);
                    // Starts from a copy of the current defaults so that new keys are merged in
                    // rather than replacing the whole set.
                    Bundle n = configHolder.defaultEventParams.get();
                    bundle2 = new Bundle(n);
                    for (String str : bundle.keySet()) {
                        Object obj = bundle.get(str);
                        // Values other than null, String, Long or Double are rejected with a
                        // warning, and error 27 is also reported when isReportableValue accepts
                        // the value.
                        if (obj != null && !(obj instanceof String) && !(obj instanceof Long) && !(obj instanceof Double)) {
                            MeasurementCore.ensureInitialized(lifecycleState);
                            if (LifecycleState.isReportableValue(obj)) {
                                LifecycleState.reportError(errorReporter, null, 27, null, null, 0);
                            }
                            MeasurementCore.ensureLoggerReady(diagnosticLogger);
                            diagnosticLogger.warning.log(str, obj, "Invalid default event parameter type. Name, value");
                        } else if (LifecycleState.isReservedName(str)) {
                            MeasurementCore.ensureLoggerReady(diagnosticLogger);
                            diagnosticLogger.warning.log(str, "Invalid default event parameter name. Name");
                        } else {
                            // A null value deletes that key from the merged defaults.
                            if (obj == null) {
                                bundle2.remove(str);
                            } else {
                                MeasurementCore.ensureInitialized(lifecycleState);
                                eventOptions.getClass();
                                // checkParam receives 500 along with the name and value; a
                                // parameter it rejects is dropped here without a further log.
                                if (lifecycleState.checkParam("param", str, 500, obj)) {
                                    lifecycleState.putParam(bundle2, str, obj);
                                }
                            }
                        }
                    }
                    MeasurementCore.ensureInitialized(lifecycleState);
                    LifecycleState lifecycleState2 = eventOptions.measurement.lifecycleState;
                    MeasurementCore.ensureInitialized(lifecycleState2);
                    int size = true != lifecycleState2.supportsVersion(201500000) ? 25 : 100;
                    if (bundle2.size() > size) {
                        // Keep only the first parameters in key order, drop the rest.
                        int i = 0;
                        // Iterating a sorted copy of the keys lets entries be removed from bundle2
                        // inside the loop; for example, 30 keys with a limit of 25 lose the five
                        // keys that sort last.
                        for (String str2 : new TreeSet<>(bundle2.keySet())) {
                            i++;
                            if (i > size) {
                                bundle2.remove(str2);
                            }
                        }
                        // Error 26 is reported and the warning logged once per run, however many
                        // keys were dropped.
                        MeasurementCore.ensureInitialized(lifecycleState);
                        LifecycleState.reportError(errorReporter, null, 26, null, null, 0);
                        MeasurementCore.ensureLoggerReady(diagnosticLogger);
                        diagnosticLogger.warning.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                }
                MeasurementCore appMeasurement2 = appMeasurementService.measurement;
                MeasurementCore.ensureInitialized(appMeasurementService.measurement.configHolder);
                // The merged copy is stored even if every entry was invalid, in which case the
                // previous defaults are written back unchanged.
                appMeasurement2.configHolder.defaultEventParams.set(bundle2);
                // Listeners are told of the change when the input was non-empty; for an empty
                // input they are told only when the DEFAULT_EVENT_PARAMETERS flag is enabled.
                if (!bundle.isEmpty() || appMeasurementService.measurement.eventOptions.isEnabled(null, FeatureFlags.DEFAULT_EVENT_PARAMETERS)) {
                    appMeasurement2.getEventDispatcher().onDefaultParametersChanged(bundle2);
                    return;
                }
                return;
            }
            default: {
                ConsentSettingsTask consentSettingsTask = (ConsentSettingsTask) this.owner;
                ConsentService consent_service = consentSettingsTask.service;
                MeasurementCore appMeasurement3 = consentSettingsTask.measurement;
                // Without a service the settings are not sent, and only an error is logged.
                if (consent_service == null) {
                    MeasurementCore.ensureLoggerReady(appMeasurement3.logger);
                    appMeasurement3.logger.error.log("Failed to send consent settings to service");
                    return;
                } else {
                    try {
                        // onConsentSent runs only after sendConsentSettings returns normally; a
                        // RemoteException skips it and is logged instead.
                        consent_service.sendConsentSettings((zzr) this.payload);
                        consentSettingsTask.onConsentSent();
                        return;
                    } catch (RemoteException e) {
                        MeasurementCore.ensureLoggerReady(appMeasurement3.logger);
                        appMeasurement3.logger.error.log(e, "Failed to send consent settings to the service");
                        return;
                    }
                }
            }
        }
    }
}
