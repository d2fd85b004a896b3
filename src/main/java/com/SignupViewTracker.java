/*
 * Turns signup-flow transitions into analytics events. On each transition it checks the command
 * result's type. For a shown Facebook popup, Google popup or signup screen, it builds an event map
 * and logs it through the analytics tracker. Only the signup screen case also calls the second
 * tracker. Any other result is ignored.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SignupViewTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;
    @NotNull
    public final BloomreachTracker2 tracker;

    public SignupViewTracker(@NotNull AnalyticsTracker analyticsTracker, @NotNull BloomreachTracker2 bloomreachTracker2) {
        this.analytics = analyticsTracker;
        this.tracker = bloomreachTracker2;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        // All three arguments are cast, but only the command result is read; the two auth states
        // are never used.
        CommandResult commandResult = (CommandResult) obj;
        Auth2State auth2State = (Auth2State) obj2;
        Auth2State auth2State2 = (Auth2State) obj3;
        if (commandResult instanceof FacebookPopupShown) {
            // The map starts from the context and object key-value pairs, then gets action and
            // screen_name before it is logged under a popup-specific event name.
            Map d = AnalyticsEventMapFactory.create("context", "signup", "object", "facebookPopup");
            d.put("action", "viewed");
            d.put("screen_name", "facebook signup");
            this.analytics.logEvent("facebookPopup_viewed", d);
        } else if (commandResult instanceof GooglePopupShown) {
            Map d2 = AnalyticsEventMapFactory.create("context", "signup", "object", "googlePopup");
            d2.put("action", "viewed");
            d2.put("screen_name", "google signup");
            this.analytics.logEvent("googlePopup_viewed", d2);
        } else if (commandResult instanceof SignupScreenShown) {
            Map d3 = AnalyticsEventMapFactory.create("context", "signup", "object", "signupScreen");
            d3.put("action", "viewed");
            d3.put("screen_name", "signup");
            // Unlike the popups, the signup screen logs under the generic screen_view name and
            // also tracks start on the second tracker.
            this.analytics.logEvent("screen_view", d3);
            this.tracker.track("start");
        }
    }
}
