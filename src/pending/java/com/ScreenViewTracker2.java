/*
 * Transition listener that sends a screen_view analytics event for the change phone screen
 * whenever the triggering event is a LoadEvent. The before and after states are cast but not
 * otherwise used.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ScreenViewTracker2 implements TransitionListener {

    @NotNull
    public final AnalyticsTracker analytics;

    public ScreenViewTracker2(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        ChangeNumberEvent changeNumberEvent = (ChangeNumberEvent) obj;
        ChangeNumberState changeNumberState = (ChangeNumberState) obj2;
        ChangeNumberState changeNumberState2 = (ChangeNumberState) obj3;
        if (changeNumberEvent instanceof LoadEvent) {
            // The factory seeds context and object entries from the alternating key/value
            // arguments, then action and screen_name are added before tracking.
            Map params = AnalyticsEventMapFactory.create("context", "verifyPhone", "object", "changePhoneScreen");
            params.put("action", "viewed");
            params.put("screen_name", "change phone");
            this.analytics.track("screen_view", params);
        }
    }
}
