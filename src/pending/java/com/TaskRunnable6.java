/*
 * A runnable with three jobs chosen by taskKind. Kind 0 runs a task and reports any exception to
 * its tracking executor. Kind 1 builds an install event for an application id and records the time
 * of the first ping. Any other value calls AFj1uSDK.b with the request and runnable.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.internal.AFj1uSDK;
import com.facebook.GraphRequest;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable6 implements Runnable {
    public final int taskKind;
    public final Object payload;
    public final Object extra;

    public TaskRunnable6(int taskKind, Object payload, Object extra) {
        this.taskKind = taskKind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Constructor for the default branch. The request goes in extra and the runnable in payload,
     * matching that branch's casts.
     */
    public TaskRunnable6(AFj1uSDK request, Runnable runnable) {
        taskKind = 2;
        extra = request;
        payload = runnable;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0: {
                Runnable runnable = (Runnable) payload;
                FailureTrackingExecutor.TrackedTask listener = (FailureTrackingExecutor.TrackedTask) extra;
                try {
                    runnable.run();
                } catch (Exception e) {
                    // The failure is reported and then rethrown, so the thread running this task
                    // still sees it.
                    listener.this$0.reportFailure(e);
                    throw e;
                }
                break;
            }
            case 1: {
                // Sends the install ping once per application id
                Context context = (Context) payload;
                String applicationId = (String) extra;
                com.facebook.FacebookSdk sdk = com.facebook.FacebookSdk.INSTANCE;
                // The work is skipped entirely when the SDK object is on the crash-shield list.
                // Any throwable from inside goes to the shield handler.
                if (!CrashShield.crashingObjects.contains(sdk)) {
                    try {
                        try {
                            AttributionIds attributionIds = AttributionIds.Companion.fetch(context);
                            SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                            // The ping time is stored per application id, so each id is tracked
                            // separately.
                            String ping_key = applicationId.concat("ping");
                            // A value of 0 means no ping has been recorded for this id.
                            long last_ping = prefs.getLong(ping_key, 0L);
                            JSONObject json;
                            try {
                                InstallEventBuilder.EventType event_type = InstallEventBuilder.EventType.MOBILE_INSTALL_EVENT;
                                String string_anonId = AnonymousIdProvider.getAnonymousId(context);
                                SdkChecks.assertInitialized();
                                boolean limitedEventUsage = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("limitEventUsage", false);
                                json = InstallEventBuilder.buildEventParameters(event_type, attributionIds, string_anonId, limitedEventUsage, context);
                            }
                            catch (JSONException t) {
                                // A JSON build error is wrapped in an SdkException with a fixed
                                // message.
                                throw new SdkException("An error occurred while publishing install.", t);
                            }
                            String referrerTag = InstallReferrerStore.TAG;
                            String installReferrer = InstallReferrerStore.Companion.getInstallReferrer();
                            if (installReferrer != null) {
                                // The install referrer is added only when one is known.
                                json.put("install_referrer", installReferrer);
                            }
                            Object[] args = new Object[]{applicationId};
                            // Example: application id 123 gives the graph path 123/activities.
                            String format = String.format("%s/activities", Arrays.copyOf(args, 1));
                            String graphTag = GraphRequest.j;
                            GraphRequest request = GraphRequest.c.h(null, format, json, null);
                            // Because of the short-circuit, request.c() is called only while no
                            // ping time is stored. The current time is saved only when the checked
                            // response field is null, and after that later runs build the request
                            // but never call c().
                            if (last_ping == 0L && request.c().c_4 == null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putLong(ping_key, System.currentTimeMillis());
                                editor.apply();
                                SdkLogger.Companion loggingBehavior = SdkLogger.Companion;
                                synchronized (com.facebook.FacebookSdk.b_4) {
                                }
                            }
                        } catch (Exception e2) {
                            HashUtils hashUtils = HashUtils.INSTANCE;
                        }
                    } catch (Throwable t) {
                        CrashShield.handleThrowable(t, sdk);
                    }
                }
                break;
            }
            default: {
                AFj1uSDK.b((AFj1uSDK) extra, (Runnable) payload);
            }
        }
    }
}
