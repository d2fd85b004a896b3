/*
 * Runnable whose taskId selects one of three background jobs around the Facebook SDK app-events
 * data. Task 0 restores the last saved session from the default shared preferences into
 * SessionStore.restoredSession. Task 1 only reads AppEventsGate.status. Any other id refreshes the
 * event rules from fetched app settings and sets FlagHolder.enabled. In the rules job, failures
 * are routed to CrashShield, and each step is skipped once FlagHolder's class or instance is
 * recorded as crashing.
 */
package com;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookBackgroundTask implements Runnable {
    public final int taskId;

    public FacebookBackgroundTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Runs only when nothing has been restored yet, so repeated runs never overwrite a
                // session already in the store.
                if (SessionStore.restoredSession == null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext());
                    long startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    SourceAppInfo sourceApp = null;
                    SessionRecord session = null;
                    String sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // A session is rebuilt only when the start time, end time and id were all
                    // saved. A stored time of 0 counts as missing, and then restoredSession is set
                    // to null.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        session = new SessionRecord(startTime, endTime);
                        session.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences sourcePreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext());
                        // Source app info is attached only when the calling-package key exists;
                        // otherwise sourceApp stays null.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null);
                            boolean openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApp = new SourceAppInfo(callingPackage, openedByAppLink);
                        }
                        session.sourceApp = sourceApp;
                        // restoredAt records the wall-clock time of the restore, not the saved
                        // session times.
                        session.restoredAt = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException for a malformed stored
                        // id, and this case does not catch it.
                        session.sessionId = UUID.fromString(sessionId);
                    }
                    SessionStore.restoredSession = session;
                }
                return;
            case 1: {
                int status = AppEventsGate.status;
                return;
            }
            default: {
                Set<Object> crashingObjects = CrashShield.crashingObjects;
                // The outer guard checks the class object and the inner guard checks the instance,
                // so a crash recorded at either level skips the matching step.
                if (!crashingObjects.contains(FlagHolder.class)) {
                    try {
                        TrackingIdentifiers identifiers = TrackingIdentifiers.Provider.forContext(com.facebook.FacebookSdk.getApplicationContext());
                        // Rules are refreshed only when no identifiers are available or tracking
                        // is not limited; with limited tracking nothing changes, including the
                        // enabled flag.
                        if (identifiers == null || !identifiers.trackingLimited) {
                            FlagHolder flagHolder = FlagHolder.instance;
                            if (!crashingObjects.contains(flagHolder)) {
                                try {
                                    // A null settings result or a missing rules JSON leaves the
                                    // existing rules as they were.
                                    AppSettings settings = AppSettingsFetcher.query(com.facebook.FacebookSdk.getApplicationId(), false);
                                    if (settings != null) {
                                        String rulesJson = settings.rulesJson;
                                        if (rulesJson != null) {
                                            try {
                                                // Rules are cleared before parsing, so a
                                                // JSONException, which is ignored, leaves them
                                                // cleared or partly filled.
                                                EventRules.entries().clear();
                                                EventRules.Parser.parse(new JSONObject(rulesJson));
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashShield.handle(th, flagHolder);
                                }
                            }
                            // Reached even when the settings query threw and was handled, or when
                            // the instance guard skipped it, as long as tracking is not limited.
                            FlagHolder.enabled = true;
                        }
                    } catch (Throwable th) {
                        // Anything thrown outside the inner guard, including from the identifier
                        // lookup, is recorded against the FlagHolder class.
                        CrashShield.handle(th, FlagHolder.class);
                    }
                }
                return;
            }
        }
    }
}
