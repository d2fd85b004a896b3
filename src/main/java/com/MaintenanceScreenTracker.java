/*
 * Turns maintenance-screen events into screen_view analytics: onTransition looks only at its first
 * argument. An Init event, or an Available answer whose status is Unsupported or Maintenance, logs
 * one event under context welcome with its own object and screen_name. Available answers of
 * ReauthRequired, Unauthorized or Authorized, and any other route type, log nothing; any other
 * Available status throws ClosingDealException.
 */
package com;

import androidx.compose.runtime.State;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MaintenanceScreenTracker implements TransitionListener {

    @NotNull
    public final AnalyticsTracker analytics;

    public MaintenanceScreenTracker(@NotNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    /**
     * Maps route changes to screen_view events. Every event carries context "welcome", action
     * "viewed" and a screen_name. The from and to states are not read.
     */
    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        Object route = obj;
        Object from = obj2;
        Object to = obj3;
        // Init is tested first, so it never reaches the Available checks; each logging branch
        // returns at once, so one call logs at most one event.
        boolean isInitial = route instanceof MaintenanceModel.Init;
        AnalyticsTracker analytics = this.analytics;
        if (isInitial) {
            // The factory seeds the context and object entries; action and screen_name are added
            // after, giving four parameters per event.
            Map createEventMap = AnalyticsEventMapFactory.createEventMap("context", "welcome", "object", "initialLoadingScreen");
            createEventMap.put("action", "viewed");
            createEventMap.put("screen_name", "initial loading");
            analytics.logEvent("screen_view", createEventMap);
            return;
        }
        if (route instanceof MaintenanceModel.Available) {
            MaintenanceModel.Available.Status kind = ((MaintenanceModel.Available) route).getStatus();
            // Unsupported is a data object, so equality with its single instance picks it out;
            // Maintenance carries data and is matched by type instead.
            if (kind.equals(MaintenanceModel.Available.Unsupported.INSTANCE)) {
                Map createEventMap2 = AnalyticsEventMapFactory.createEventMap("context", "welcome", "object", "versionControlScreen");
                createEventMap2.put("action", "viewed");
                createEventMap2.put("screen_name", "version control");
                analytics.logEvent("screen_view", createEventMap2);
                return;
            }
            if (kind instanceof MaintenanceModel.Available.Maintenance) {
                Map createEventMap3 = AnalyticsEventMapFactory.createEventMap("context", "welcome", "object", "maintenanceScreen");
                createEventMap3.put("action", "viewed");
                createEventMap3.put("screen_name", "maintenance");
                analytics.logEvent("screen_view", createEventMap3);
                return;
            }
            // Splash, Login and Home log nothing, and neither do routes other than Initial and
            // Screen. Any other screen kind throws.
            if (!kind.equals(MaintenanceModel.Available.ReauthRequired.INSTANCE) && !kind.equals(MaintenanceModel.Available.Unauthorized.INSTANCE) && !kind.equals(MaintenanceModel.Available.Authorized.INSTANCE)) {
                throw new ClosingDealException(0);
            }
        }
    }
}
