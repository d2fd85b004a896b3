/*
 * Serves several callback interfaces in one class, with a type number choosing behavior in
 * onCompleted. Two static helpers wrap a fixed sequence of composer calls and build a message from
 * a prefix, number and suffix. As a counter source, it returns a map of zeroed counters for each
 * reason and category pair. On a true completion flag, type 0 loads feature restrictions from app
 * settings and recomputes their enabled flag. Every other type collects stored error reports and
 * sends up to a capped number of them. Failures are only logged, and some callbacks do nothing.
 */
package com;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunner2 implements JsonTypeAdapter.SettingsCallback, JsonFieldAdapter.Listener, io.sentry.D.a, FailureCallback, ResultEmitter.ResultListener, SceneTransition.Notification, io.sentry.util.j.a {
    public final int type;

    public TaskRunner2(int i) {
        this.type = i;
    }

    /**
     * Calls three composer methods in a fixed order, passing the key to the second, and returns
     * the third call's result.
     */
    public static Object rememberSaved(int i, androidx.compose.runtime.a composer) {
        composer.G();
        composer.M(i);
        return composer.x();
    }

    public static StringBuilder buildMessage(int i, String str, String str2) {
        // For example, buildMessage(3, "a", "b") returns a StringBuilder holding a3b, which
        // callers can keep appending to.
        return new StringBuilder(str).append(i).append(str2);
    }

    @Override
    public void notifyListener(SceneTransition.Listener listener, SceneTransition transition, boolean z) {
        // Forwards only the transition to the listener; the boolean flag is ignored.
        listener.onTransition(transition);
    }

    @Override
    public Object c() {
        // Each e value's reason is paired with each ReportCategory's category, and each pair maps
        // to a new AtomicLong at 0. With 3 and 4 values this gives 12 entries. The returned map
        // cannot gain keys, but its counters can still be changed.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (io.sentry.clientreport.e discardReason : io.sentry.clientreport.e.values()) {
            for (ReportCategory category : ReportCategory.values()) {
                concurrentHashMap.put(new io.sentry.clientreport.c(discardReason.getReason(), category.getCategory()), new AtomicLong(0L));
            }
        }
        return Collections.unmodifiableMap(concurrentHashMap);
    }

    @Override
    public void onResult(ResultPayload payload) {
    }

    @Override
    public void onCompleted(boolean z) {
        // i has two uses: in case 0 it is still 0 when the enabled flag is computed, and in the
        // default case it counts the reports sent.
        int i = 0;
        switch (this.type) {
            case 0:
                // Nothing happens for either type when the completion flag is false.
                if (z) {
                    FeatureRestrictions restrictionsInstance = FeatureRestrictions.INSTANCE;
                    Set<Object> crashingObjects = CrashShield.crashingObjects;
                    // CrashShield guards twice, first on the class and then on the instance. A
                    // marked entry skips the work, and any throwable is passed to CrashShield
                    // instead of being rethrown.
                    if (!crashingObjects.contains(FeatureRestrictions.class)) {
                        try {
                            // Settings are loaded only while restrictions are disabled, so a later
                            // completion leaves enabled restrictions as they are.
                            if (!FeatureRestrictions.enabled) {
                                FeatureRestrictions restrictions = FeatureRestrictions.INSTANCE;
                                if (!crashingObjects.contains(restrictions)) {
                                    try {
                                        AppSettings settings = AppSettingsManager.querySettings(com.facebook.c.b(), false);
                                        // A null settings result skips loading, but the enabled
                                        // flag is still recomputed from the current entries.
                                        if (settings != null) {
                                            restrictions.loadSettings(settings.restrictionsConfig);
                                        }
                                    } catch (Throwable th) {
                                        CrashShield.handleThrowable(th, restrictions);
                                    }
                                }
                                // Enabled becomes true if either entry collection is non-empty;
                                // otherwise i is 0, so it becomes false.
                                FeatureRestrictions.enabled = !FeatureRestrictions.primaryEntries.isEmpty() || !FeatureRestrictions.secondaryEntries.isEmpty() ? true : i != 0;
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, FeatureRestrictions.class);
                        }
                    }
                }
                return;
            // Any type other than 0 takes this branch, including the 3 set by the options
            // constructor.
            default:
                if (z) {
                    com.facebook.c sdk = com.facebook.c.a_4;
                    // Reports are gathered and sent only when both checks pass.
                    if (com.facebook.k.c() && !HashUtils.isDisabled()) {
                        File reportDir = ReportStorage.getReportDir();
                        File[] files;
                        // With no report directory the file array is empty, yet an empty JSON
                        // array is still sent.
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(new ErrorReportFilter());
                        }
                        ArrayList arrayList = new ArrayList();
                        int length = files.length;
                        for (int index = 0; index < length; index++) {
                            File file = files[index];
                            ErrorReport report = new ErrorReport();
                            // The file name is stored on the report, and the JSON is read using
                            // that name.
                            JSONObject object = ReportStorage.readFile(report.filename = file.getName());
                            if (object != null) {
                                report.timestamp = object.optLong("timestamp", 0L);
                                report.errorMessage = object.optString("error_message", null);
                            }
                            // Only reports with both an error message and a timestamp are kept; a
                            // file whose JSON cannot be read keeps whatever defaults the report
                            // has.
                            if (report.errorMessage != null && report.timestamp != null) {
                                arrayList.add(report);
                            }
                        }
                        // Sorting happens before the cap, so the reports that come first in
                        // comparator order are the ones sent.
                        ListSorter.sort(arrayList, new TimestampComparator());
                        // At most 1000 reports are sent.
                        JSONArray jSONArray = new JSONArray();
                        for (; i < arrayList.size() && i < 1000; i++) {
                            jSONArray.put(arrayList.get(i));
                        }
                        // The callback receives the full list of kept reports, including any past
                        // the cap that were not sent.
                        ReportStorage.sendReports("error_reports", jSONArray, new ErrorReportsCallback(arrayList));
                    }
                }
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
    }

    @Override
    public void onFailure(Exception exc) {
        // A failure is only logged, never rethrown.
        Logger3.error(null, exc, new TradingSessionsSerializerFactory(3), 1);
    }

    /**
     * The options argument is ignored. Type is fixed at 3, which onCompleted handles in its
     * default branch.
     */
    public TaskRunner2(JsonWriterHolder.Options options) {
        this.type = 3;
    }
}
