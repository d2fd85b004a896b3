/*
 * Runs one of two deferred tasks chosen by kind, using owner as the receiver and argument as the
 * data. Kind 0 finishes sign-in. It checks the sign-in and account results, builds an account
 * accessor from the returned binder, passes it with the coordinator's scopes to the result
 * handler, and disconnects the client. Every other kind applies a proposed DMA consent setting. It
 * stores the setting in shared preferences when its source may override the stored one, then
 * queues a task to pass it on.
 */
package com;

import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActionRunnable3(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        DmaConsentSettings proposed;
        int kind = this.kind;
        Object argument = this.argument;
        com.google.android.gms.common.internal.b accountAccessor = null;
        Object target = this.owner;
        // Only 0 is matched explicitly, so every other kind value falls to the consent branch and
        // casts owner to AppMeasurementService. A mismatched pairing fails there with
        // ClassCastException.
        switch (kind) {
            case 0:
                zak response = (zak) argument;
                SignInCallbacksStub coordinator = (SignInCallbacksStub) target;
                ConnectionResult signInResult = response.b;
                // When h() on the sign-in result is false, that result goes straight to
                // onSignInFailed in the else branch below.
                if (signInResult.h()) {
                    zav accountResponse = response.c;
                    Preconditions.checkNotNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.c;
                    // An account failure after a successful sign-in is logged with a fresh
                    // Exception for its stack trace, then reported, and the client is
                    // disconnected. The early return skips the shared disconnect at the end, so
                    // each path disconnects once.
                    if (!accountResult.h()) {
                        String valueOf = String.valueOf(accountResult);
                        final Exception exc = new Exception();
                        Log.wtf("SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        coordinator.resultHandler.onSignInFailed(accountResult);
                        coordinator.client.disconnect();
                        return;
                    }
                    SignInResultHandler handler = coordinator.resultHandler;
                    IBinder iBinder = accountResponse.b_4;
                    // A null binder leaves accountAccessor null, and the check below turns that
                    // into a failure with ConnectionResult code 4.
                    if (iBinder != null) {
                        int i = com.google.android.gms.common.internal.b.a.e;
                        IInterface queryLocalInterface =
                            iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        // queryLocalInterface returns the in-process implementation when the
                        // binder lives in this process and null otherwise. In the null case, the
                        // binder is wrapped in c under the same descriptor string.
                        if (queryLocalInterface instanceof com.google.android.gms.common.internal.b) {
                            accountAccessor = (com.google.android.gms.common.internal.b) queryLocalInterface;
                        } else {
                            accountAccessor = new com.google.android.gms.common.internal.c(iBinder,
                                "com.google.android.gms.common.internal.IAccountAccessor");
                        }
                    }
                    Set set = coordinator.scopes;
                    // getClass() serves as a null check on the handler before its fields are
                    // written.
                    handler.getClass();
                    if (accountAccessor == null || set == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess",
                            new Exception());
                        handler.onSignInFailed(new ConnectionResult(4));
                    } else {
                        handler.accountAccessor = accountAccessor;
                        handler.scopes = set;
                        // The accessor and scopes are stored in either case, but getRemoteService
                        // runs now only if the handler is already connected.
                        if (handler.connected) {
                            handler.client.getRemoteService(accountAccessor, set);
                        }
                    }
                } else {
                    coordinator.resultHandler.onSignInFailed(signInResult);
                }
                coordinator.client.disconnect();
                return;
            default:
                AppMeasurementService appMeasurementService = (AppMeasurementService) target;
                AppMeasurement appMeasurement = appMeasurementService.appMeasurement;
                ConfigHolder config = appMeasurement.config;
                DiagnosticLogger logger = appMeasurement.logger;
                AppMeasurement.ensureInitialized(config);
                config.checkOnWorkerThread();
                config.checkOnWorkerThread();
                // The stored setting is read under the key dma_consent_settings, and with nothing
                // stored, parse receives null.
                DmaConsentSettings current = DmaConsentSettings.parse(config.getPreferences().getString("dma_consent_settings", null));
                proposed = (DmaConsentSettings) argument;
                int source = proposed.source;
                // canOverride settles precedence between the proposed and stored sources. When it
                // refuses, nothing is written and the proposed source is logged as a warning.
                if (ConsentSources.canOverride(source, current.source)) {
                    SharedPreferences.Editor edit = config.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposed.serialized);
                    // apply() updates the in-memory preferences at once and writes them to disk
                    // asynchronously.
                    edit.apply();
                    AppMeasurement.ensureLoggerInitialized(logger);
                    logger.debugLog.log(proposed, "Setting DMA consent(FE)");
                    // With the service connected, a ConsentSyncTask is queued. Otherwise, an
                    // EventRunnable carrying createMetadata(false) is queued only if
                    // canPostConsent allows it; if it doesn't, nothing is queued, though the
                    // preference is already saved.
                    if (appMeasurement.getConsentSettingsTask().isServiceConnected()) {
                        ConsentSettingsTask serviceTask = appMeasurement.getConsentSettingsTask();
                        serviceTask.checkThread();
                        serviceTask.checkReady();
                        serviceTask.enqueue(new ConsentSyncTask(serviceTask));
                        return;
                    } else {
                        ConsentSettingsTask localTask = appMeasurement.getConsentSettingsTask();
                        localTask.checkThread();
                        localTask.checkReady();
                        if (localTask.canPostConsent()) {
                            zzr metadata = localTask.createMetadata(false);
                            localTask.enqueue(new EventRunnable(localTask, metadata));
                            return;
                        }
                        return;
                    }
                }
                AppMeasurement.ensureLoggerInitialized(logger);
                logger.warningLog.log(source, "Lower precedence consent source ignored, proposed source");
                return;
        }
    }
}
