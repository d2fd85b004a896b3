/*
 * Turns selected app actions into analytics events on each state transition. The action's type
 * picks the event: a return to the feed and two header taps each send one event with a fixed
 * property map, and every other ResultContainer action sends nothing.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EventTracker implements TransitionListener {

    @NotNull
    public final AnalyticsTracker analytics;

    public EventTracker(@NotNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object action, Object previousState, Object nextState) {
        // The action cast runs for every action, so any other action type throws
        // ClassCastException even when nothing is tracked.
        ResultContainer event = (ResultContainer) action;
        Object oldAppState = previousState;
        Object newAppState = nextState;
        boolean isReturningToFeed = event instanceof SharedEmptyTarget;
        AnalyticsTracker analytics = this.analytics;
        if (isReturningToFeed) {
            // Each map starts with the context and object pairs from createMap and then gets
            // action and screen_name, so a return to the feed is reported as a screen_view of
            // feed.
            Map map = AnalyticsEventMapFactory.createMap("context", "feed", "object", "feedScreen");
            map.put("action", "viewed");
            map.put("screen_name", "feed");
            analytics.track("screen_view", map);
            return;
        }
        else if (event instanceof InsightsHeaderTapped) {
            // Both header taps share the event name blockHeader_tapped and differ only in the
            // section value, insights here and calendar below.
            Map map5 = AnalyticsEventMapFactory.createMap("context", "feed", "object", "blockHeader");
            map5.put("action", "tapped");
            map5.put("screen_name", "feed");
            map5.put("section", "insights");
            analytics.track("blockHeader_tapped", map5);
            return;
        }
        else if (event instanceof CalendarHeaderTapped) {
            Map map6 = AnalyticsEventMapFactory.createMap("context", "feed", "object", "blockHeader");
            map6.put("action", "tapped");
            map6.put("screen_name", "feed");
            map6.put("section", "calendar");
            analytics.track("blockHeader_tapped", map6);
            return;
        }
    }
}
