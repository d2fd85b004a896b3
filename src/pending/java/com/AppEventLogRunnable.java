/*
 * Records one app event in the session held by LifecycleTracker. It starts a session if there is
 * none, restarts it after a gap longer than the timeout, and counts shorter gaps of over a second
 * as interruptions. It then stamps the event time and persists the session. Session starts and
 * ends are reported through SessionLogger.
 */
package com;

import android.content.Context;

public final class AppEventLogRunnable implements Runnable {
    public final long timestamp;
    public final String applicationId;

    public AppEventLogRunnable(long timestamp, String applicationId, Context context) {
        this.timestamp = timestamp;
        this.applicationId = applicationId;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        String applicationId = this.applicationId;
        // The previous event time is captured before any change, so the gap is measured against
        // the event before this one.
        SessionInfo session = LifecycleTracker.currentSession;
        Long lastEventTime;
        if (session != null) {
            lastEventTime = session.lastEventTime;
        } else {
            lastEventTime = null;
        }
        // An existing session whose lastEventTime is null passes both branches and only has its
        // time stamped below.
        if (LifecycleTracker.currentSession == null) {
            LifecycleTracker.currentSession = new SessionInfo(timestamp, null);
            SessionLogger.logActivate(applicationId, LifecycleTracker.sourceInfo);
        } else if (lastEventTime != null) {
            // With the 60-second default, a gap of 90,000 ms is over 60,000 and restarts the
            // session, while a gap of 5,000 ms only counts as an interruption.
            long elapsed = timestamp - lastEventTime;
            AppSettings settings = AppSettingsManager.getSettings(com.facebook.FacebookSdk.getApplicationId());
            // Without settings the session times out after 60 seconds.
            if (elapsed > (settings == null ? 60 : settings.sessionTimeoutSeconds) * 1000) {
                // The old session is logged as deactivated before the new one is activated and
                // replaces it.
                SessionLogger.logDeactivate(applicationId, LifecycleTracker.currentSession, LifecycleTracker.sourceInfo);
                SessionLogger.logActivate(applicationId, LifecycleTracker.sourceInfo);
                LifecycleTracker.currentSession = new SessionInfo(timestamp, null);
            } else if (elapsed > 1000L) {
                SessionInfo interrupted = LifecycleTracker.currentSession;
                if (interrupted != null) {
                    interrupted.interruptionCount++;
                }
            }
        }
        // The session is read again because the branches above may have replaced it.
        SessionInfo updated = LifecycleTracker.currentSession;
        if (updated != null) {
            updated.lastEventTime = timestamp;
        }
        SessionInfo toPersist = LifecycleTracker.currentSession;
        if (toPersist != null) {
            toPersist.persist();
        }
    }
}
