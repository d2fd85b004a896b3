/*
 * Callback whose type code decides what onToggle does: type 0 starts a feature tracker, and any
 * other type installs a process-wide crash handler and then uploads stored crash-shield reports.
 * It also forwards view-transition events to the given listener and logs failures. Two static
 * helpers combine a hash from an object's hash code and four integers and append two strings to a
 * builder.
 */
package com;

import android.util.Log;

import com.facebook.GraphRequest;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DescriptorHasher implements JsonTypeAdapter.SettingsCallback, FailureCallback, ViewTransition.EventHandler {
    public final int type;

    public DescriptorHasher(int i) {
        this.type = i;
    }

    public static int combineHash(com.google.protobuf.r.a aVar, int i, int i2, int i3, int i4) {
        // Example: hash code 5 with 1, 31, 2, 3 gives ((5 + 1) * 31 + 2) * 3 = 564; int arithmetic
        // wraps silently on overflow.
        return (((aVar.hashCode() + i) * i2) + i3) * i4;
    }

    public static String concatInto(String str, String str2, StringBuilder sb) {
        // Returns the builder's whole contents, so existing text comes first: a builder holding
        // "a" with "b" and "c" gives "abc".
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public void onEvent(ViewTransition.Listener listener, ViewTransition transition, boolean z) {
        listener.onTransitionEvent(transition);
    }

    @Override
    public void onToggle(boolean z) {
        // Only a true toggle acts; false does nothing for either type.
        switch (this.type) {
            case 0:
                if (z) {
                    FeatureTracker tracker = FeatureTracker.INSTANCE;
                    // Skipped once the tracker class is in the shielded set, and any throw from
                    // either start path goes to CrashShield instead of propagating.
                    if (!CrashShield.shieldedObjects.contains(FeatureTracker.class)) {
                        try {
                            // Without platform support only the fallback tracker starts, and the
                            // enabled flag is left as it was.
                            if (!PlatformSupport.isAvailable()) {
                                FallbackTracker.start();
                            } else {
                                FeatureTracker.enabled.set(true);
                                FeatureTracker.start();
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, FeatureTracker.class);
                        }
                    }
                    break;
                }
                break;
            default:
                // Installs the crash handler once, then uploads stored crash-shield reports when that feature is on.
                if (z) {
                    // The check and install happen under one lock, so concurrent toggles install
                    // at most one handler.
                    synchronized (CrashHandler.LOCK) {
                        com.facebook.c sdk = com.facebook.c.a_4;
                        if (com.facebook.k.c()) {
                            CrashHandler.Reports.send();
                        }
                        if (CrashHandler.installed != null) {
                            Log.w("com.ra0", "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            // The new handler is given the previous default handler.
                            CrashHandler crashHandler = new CrashHandler(defaultUncaughtExceptionHandler);
                            CrashHandler.installed = crashHandler;
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                        }
                    }
                    if (JsonTypeAdapter.isEnabled(JsonTypeAdapter.Feature.CrashShield)) {
                        InstrumentState.active = true;
                        if (com.facebook.k.c() && !EnvironmentCheck.isRestricted()) {
                            File directory = InstrumentFiles.directory();
                            // A missing directory and a failed listing (null) both become an empty
                            // array, so the loop runs zero times.
                            File[] reportFiles = directory == null ? new File[0] : directory.listFiles(new ReportFileFilter(0));
                            if (reportFiles == null) {
                                reportFiles = new File[0];
                            }
                            ArrayList arrayList = new ArrayList();
                            for (File file : reportFiles) {
                                InstrumentReport report = ((InstrumentReport.Loader) null).load(file);
                                // Only valid reports become requests; a JSON failure skips that
                                // one report and the loop goes on.
                                if (report.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        jSONObject.put("crash_shield", report.toString());
                                        // Each request posts the report text under "crash_shield"
                                        // to a path built from the SDK value plus "/instruments",
                                        // with a ReportCallback holding that report.
                                        arrayList.add(GraphRequest.c.h(null, String.format("%s/instruments", com.facebook.c.b()), jSONObject, new ReportCallback(report)));
                                    } catch (JSONException ignored) {
                                    }
                                }
                            }
                            // All requests go out as one batch, validated first and then run
                            // asynchronously on the SDK executor; with no valid reports nothing is
                            // sent.
                            if (!arrayList.isEmpty()) {
                                com.facebook.f batch = new com.facebook.f(arrayList);
                                BatchValidator.validate(batch);
                                new com.facebook.e(batch).executeOnExecutor(com.facebook.c.c(), new Void[0]);
                            }
                        }
                        // Set even when the upload checks above skipped sending.
                        CrashShield.enabled = true;
                    }
                    if (JsonTypeAdapter.isEnabled(JsonTypeAdapter.Feature.ThreadCheck)) {
                        int threadCheckMode = ThreadCheckState.mode;
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Failures are only logged; nothing is rethrown.
        Logger3.logError(null, exc, new CalcModeSerializerFactory(3), 1);
    }
}
