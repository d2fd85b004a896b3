/*
 * Turns VIP analytics screen events into tracking calls and follow-up navigation. Each recognised
 * event builds a property map with context "more", an object name, an action and the screen name.
 * It sends that map to the analytics tracker under an event name, then opens the screen or
 * navigates through the Bloomreach tracker. Events of any other type do nothing.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class VipAnalyticsRepository implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;
    @NotNull
    public final BloomreachTracker2 navigator;

    public VipAnalyticsRepository(@NotNull AnalyticsTracker analytics, @NotNull BloomreachTracker2 navigator) {
        this.analytics = analytics;
        this.navigator = navigator;
    }

    @Override
    public final void onTransition(Object event, Object stateBefore, Object stateAfter) {
        VipAnalyticsEvent vipEvent = (VipAnalyticsEvent) event;
        VipAnalyticsState previousState = (VipAnalyticsState) stateBefore;
        VipAnalyticsState nextState = (VipAnalyticsState) stateAfter;
        // The screen view is recorded as "screen_view" with action "viewed". It then opens the
        // "vip_analytics" screen through the static helper, passing the constant 4 as given.
        if (vipEvent instanceof ViewedEvent) {
            Map properties = AnalyticsEventMapFactory.create("context", "more", "object", "vipAnalyticsScreen");
            properties.put("action", "viewed");
            properties.put("screen_name", "vip analytics");
            this.analytics.track("screen_view", properties);
            BloomreachTracker2.openScreen(this.navigator, "vip_analytics", 4);
            return;
        }
        // The three tap branches share one pattern. The event name is the object name plus
        // "_tapped", and navigation uses an action built with the argument 1.
        if (vipEvent instanceof DepositTapEvent) {
            Map properties = AnalyticsEventMapFactory.create("context", "more", "object", "depositButton");
            properties.put("action", "tapped");
            properties.put("screen_name", "vip analytics");
            this.analytics.track("depositButton_tapped", properties);
            this.navigator.navigate(new DepositAction(1));
            return;
        }
        if (vipEvent instanceof LikeTapEvent) {
            Map properties = AnalyticsEventMapFactory.create("context", "more", "object", "likeButton");
            properties.put("action", "tapped");
            properties.put("screen_name", "vip analytics");
            this.analytics.track("likeButton_tapped", properties);
            this.navigator.navigate(new LikeAction(1));
            return;
        }
        if (vipEvent instanceof DislikeTapEvent) {
            Map properties = AnalyticsEventMapFactory.create("context", "more", "object", "dislikeButton");
            properties.put("action", "tapped");
            properties.put("screen_name", "vip analytics");
            this.analytics.track("dislikeButton_tapped", properties);
            // This is the last branch, so no return is needed. An event of any other type falls
            // through without tracking or navigation.
            this.navigator.navigate(new DislikeAction(1));
        }
    }
}
