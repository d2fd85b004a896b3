/*
 * A runnable with two jobs, and the constructor used fixes which one runs. Kind 0 readies the
 * measurement service and has it process a request for the stored app info. Kind 1 turns a bundle
 * describing a conditional user property into a conditional record, with a property plus
 * triggered, timed-out and expired events, and sends it through the runtime's service client
 * unless measurement is disabled.
 */
package com;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzqb;
import com.google.android.gms.measurement.internal.zzr;

public final class ConditionalPropertyTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConditionalPropertyTask(ServiceHelper serviceHelper, zzr appInfo) {
        this.kind = 0;
        this.first = serviceHelper;
        this.second = appInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Readiness comes first, so processRequest sees a prepared service.
            case 0:
                ServiceHelper serviceHelper = (ServiceHelper) this.first;
                zzr appInfo = (zzr) this.second;
                MeasurementService measurementService = serviceHelper.service;
                measurementService.ensureReady();
                measurementService.processRequest(appInfo);
                return;
            default:
                MeasurementFrontend frontend = (MeasurementFrontend) this.second;
                // Requires the worker thread and an active frontend, and both checks happen before
                // the bundle is read.
                frontend.checkOnWorker();
                frontend.checkActive();
                Bundle bundle = (Bundle) this.first;
                String string = bundle.getString("name");
                String string2 = bundle.getString("origin");
                // Name and origin must be non-empty and value non-null. These checks run before
                // the enabled check, so a bad bundle is validated even when measurement is off.
                Checks.checkNotEmpty(string);
                Checks.checkNotEmpty(string2);
                Checks.checkNotNull(bundle.get("value"));
                MeasurementRuntime runtime = frontend.measurement;
                if (!runtime.isEnabled()) {
                    Diagnostic diagnostic = runtime.logger;
                    MeasurementRuntime.checkInitialized(diagnostic);
                    diagnostic.verboseLog.log("Conditional property not set since app measurement is disabled");
                } else {
                    // A missing long key such as triggered_timestamp reads as 0, because
                    // Bundle.getLong defaults to 0.
                    zzqb property = new zzqb(bundle.getLong("triggered_timestamp"), bundle.get("value"), string, string2);
                    zzbh triggeredEvent;
                    zzbh timedOutEvent;
                    zzbh expiredEvent;
                    try {
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.checkPresent(utils);
                        bundle.getString("app_id");
                        // Each event is built with the origin as its source and the fixed
                        // arguments 0 and true.
                        triggeredEvent = utils.createEvent(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), string2, 0L, true);
                        MeasurementRuntime.checkPresent(utils);
                        bundle.getString("app_id");
                        timedOutEvent = utils.createEvent(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), string2, 0L, true);
                        bundle.getString("app_id");
                        expiredEvent = utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), string2, 0L, true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Argument order matters: the timed-out event follows trigger_event_name, and
                    // the triggered event follows trigger_timeout.
                    zzai conditional = new zzai(bundle.getString("app_id"), string2, property, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                    runtime.getServiceClient().sendConditionalProperty(conditional);
                }
                return;
        }
    }

    public ConditionalPropertyTask(MeasurementFrontend frontend, Bundle bundle) {
        this.kind = 1;
        this.first = bundle;
        this.second = frontend;
    }
}
