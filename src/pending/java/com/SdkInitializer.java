/*
 * Lambda run with the telemetry controller. It records which init arguments were supplied,
 * registers the setup steps, launches two coroutines and fills h() with app info, a config and a
 * listener. It then branches on the app id, which must parse as a UUID. A valid id also appends
 * two more setup steps and launches AppIdInitializeLambda. A null id stops the recorder, calls c
 * and reports failure to the callback. An invalid id does the same after logging and recording an
 * error message and the code 400.
 */
package com;

import android.content.Context;
import android.content.Intent;

import com.usabilla.sdk.ubform.Logger;
import com.usabilla.sdk.ubform.PlayStoreInfo;
import com.usabilla.sdk.ubform.UsabillaInternal;
import com.usabilla.sdk.ubform.telemetry.UbTelemetryRecorder;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SdkInitializer extends kotlin.jvm.internal.Lambda implements Function1 {
    public final String appId;
    public final RequestExecutor httpClient;
    public final SdkCallback callback;
    public final UsabillaInternal usabillaInternal;
    public final Context context;

    public SdkInitializer(String appId, RequestExecutor requestExecutor, SdkCallback sdkCallback, UsabillaInternal usabillaInternal, Context context) {
        super(1);
        this.appId = appId;
        this.httpClient = requestExecutor;
        this.callback = sdkCallback;
        this.usabillaInternal = usabillaInternal;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        EventSendController eventSendController = (EventSendController) obj;
        String appId = this.appId;
        // A null app id is recorded as an empty string, so the appId entry always has a value.
        String appIdValue = appId == null ? "" : appId;
        // This entry goes through record on the controller, while the later entries go through b
        // on the same object cast to UbTelemetryRecorder.
        eventSendController.record(new EventParams.Builder.Entry<>("appId", appIdValue));
        RequestExecutor requestExecutor = this.httpClient;
        // Only whether the HTTP client and the callback are present is recorded, as booleans.
        EventParams.Builder.Entry httpClientEntry = new EventParams.Builder.Entry<>("httpClient", Boolean.valueOf(requestExecutor != null));
        // The cast assumes the controller is a UbTelemetryRecorder; any other implementation
        // throws ClassCastException here.
        UbTelemetryRecorder recorder = (UbTelemetryRecorder) eventSendController;
        recorder.b(httpClientEntry);
        SdkCallback sdkCallback = this.callback;
        recorder.b(new EventParams.Builder.Entry<>("callback", Boolean.valueOf(sdkCallback != null)));
        UsabillaInternal.a companion = UsabillaInternal.p;
        UsabillaInternal usabillaInternal = this.usabillaInternal;
        // getClass throws NullPointerException if usabillaInternal is null, before any setup is
        // done.
        usabillaInternal.getClass();
        Context context = this.context;
        Initializer wrap = Initializers.wrap(new ContextSetup(2, context));
        Intent playStoreIntent = ComposeUtils.playStoreIntent(context);
        // A second play store intent is built only to check whether any activity on the device
        // resolves it; that flag travels with the first intent in PlayStoreInfo.
        boolean resolvable = ComposeUtils.playStoreIntent(context).resolveActivity(context.getApplicationContext().getPackageManager()) != null;
        // The list always starts with the same four wrapped setup steps, in this fixed order.
        ArrayList asList = ListBuilder.asList(new Initializer[]{wrap, Initializers.wrap(new PlayStoreSetup(context, appId, new PlayStoreInfo(playStoreIntent, resolvable), requestExecutor)), Initializers.wrap(new ServiceSetup(1, context)), Initializers.wrap(new WrappedLambda3(4, context))});
        // The config and bootstrap steps are appended only for an app id that parses as a UUID; a
        // parse failure is ignored here and reported in the branch below.
        if (appId != null) {
            try {
                UUID.fromString(appId);
                asList.add(Initializers.wrap(ConfigSetup.DEFAULT));
                asList.add(Initializers.wrap(BootstrapSetup.DEFAULT));
            } catch (IllegalArgumentException ignored) {
                // an invalid app id is reported further below
            }
        }
        // The new container holds the step list together with the field's previous value, then
        // replaces that field.
        usabillaInternal.a_4 = new ServiceContainer(asList, usabillaInternal.a_4);
        // This coroutine is launched for every app id, including a null or invalid one.
        CoroutineLauncher.launch(usabillaInternal.g(), null, new UsabillaInitializeLambda(usabillaInternal, null), 3);
        usabillaInternal.h().setAppInfo(usabillaInternal.d());
        // The config and listener come from invoking the stored provider functions afresh on each
        // run.
        usabillaInternal.h().setConfig((SdkConfig) ((Function0) usabillaInternal.h.provider).invoke());
        usabillaInternal.h().setListener((ItemQueryContract) ((Function0) usabillaInternal.e.provider).invoke());
        CoroutineLauncher.launch(usabillaInternal.g(), null, new ObserveClosingFormContinuation(usabillaInternal, null), 3);
        // For a null id the recorder is stopped, the null id is passed to c, and onFailure is
        // called only if a callback was given.
        if (appId == null) {
            recorder.stop();
            UsabillaInternal.c(usabillaInternal, appId);
            if (sdkCallback != null) {
                sdkCallback.onFailure();
            }
        } else {
            try {
                // UUID.fromString throws IllegalArgumentException for a malformed id such as
                // "abc", which sends control to the catch below.
                UUID.fromString(appId);
                // Unlike the failure branches, this path does not stop the recorder; the
                // controller is passed into the coroutine instead.
                CoroutineLauncher.launch(usabillaInternal.g(), null, new AppIdInitializeLambda(usabillaInternal, eventSendController, appId, sdkCallback, context, null), 3);
            } catch (IllegalArgumentException invalidAppId) {
                Logger.a.logError("initialisation failed due to invalid AppId");
                // The error message and code are recorded before the recorder is stopped.
                recorder.b(new EventParams.Builder.Entry<>("errM", "initialisation failed due to invalid AppId"));
                recorder.b(new EventParams.Builder.Entry<>("errC", "400"));
                recorder.stop();
                UsabillaInternal.c(usabillaInternal, appId);
                if (sdkCallback != null) {
                    sdkCallback.onFailure();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
