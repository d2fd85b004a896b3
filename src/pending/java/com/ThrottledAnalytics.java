/*
 * An analytics wrapper that forwards screens and plain events unchanged and throttles only events
 * with parameters, based on the time since the previous such call.
 */
package com;

import com.dorledor.utils.analytics.AnalyticsEvent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ThrottledAnalytics implements AnalyticsTracker {
    /**
     * Time of the last logEventWithParams call, whether or not the event was forwarded; it starts
     * at 0, so the first call passes.
     */
    public long lastTimeMs;

    @NotNull
    public final AnalyticsTracker delegate;

    public ThrottledAnalytics(@NotNull AnalyticsTracker analyticsTracker) {
        this.delegate = analyticsTracker;
    }

    @Override // com.AnalyticsTracker
    public final void trackScreen(String str) {
        this.delegate.trackScreen(str);
    }

    @Override // com.AnalyticsTracker
    public final void logEvent(@NotNull AnalyticsEvent analyticsEvent) {
        this.delegate.logEvent(analyticsEvent);
    }

    // Skips the event when the previous call came less than 200 ms ago.
    @Override // com.AnalyticsTracker
    public final void logEventWithParams(@NotNull String str, @NotNull Map<String, ? extends Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastTimeMs > 200) {
            this.delegate.logEventWithParams(str, map);
        }
        // Updated even when the event is skipped, so calls 150 ms apart after the first are all
        // dropped: at 150 ms and at 300 ms the gap is 150 each time.
        this.lastTimeMs = currentTimeMillis;
    }
}
