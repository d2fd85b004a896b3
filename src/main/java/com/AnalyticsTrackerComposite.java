/*
 * Fans analytics calls out to a list of trackers. Each call to setUserId or trackEvent is
 * forwarded to every tracker in list order, and logEvent is turned into a trackEvent call. The
 * composite itself keeps no state besides the list.
 */
package com;

import com.dorledor.utils.analytics.AnalyticsEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsTrackerComposite implements AnalyticsTracker {
    @NotNull
    public final List<AnalyticsTracker> trackers;

    public AnalyticsTrackerComposite(@NotNull List<? extends AnalyticsTracker> trackers) {
        // The unchecked cast keeps the caller's list object as it is, so later changes to that
        // list change which trackers receive calls.
        this.trackers = (List<AnalyticsTracker>) trackers;
    }

    @Override
    public final void setUserId(String userId) {
        Iterator<AnalyticsTracker> iterator = trackers.iterator();
        while (iterator.hasNext()) {
            iterator.next().setUserId(userId);
        }
    }

    @Override
    public final void logEvent(@NotNull AnalyticsEvent event) {
        // Unpacks the event into its name and params, so each tracker receives trackEvent and
        // never logEvent.
        trackEvent(event.getName(), event.getParams());
    }

    @Override
    public final void trackEvent(@NotNull String name, @NotNull Map<String, ?> params) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackEvent(name, params);
        }
    }
}
