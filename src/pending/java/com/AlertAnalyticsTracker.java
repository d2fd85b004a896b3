/*
 * Turns alert-screen transitions into analytics calls. onTransition casts the event and checks it
 * against four event types in turn. For a match it builds a string map of context, object, action
 * and screen_name, then passes it with an event name to the injected tracker. Only the event
 * decides the output; the old and new states are cast but never read. An event of any other type
 * produces no tracking call.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AlertAnalyticsTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public AlertAnalyticsTracker(@NotNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object event, Object oldState, Object newState) {
        AlertState alertState = (AlertState) event;
        AlertsViewState previousState = (AlertsViewState) oldState;
        AlertsViewState nextState = (AlertsViewState) newState;
        AnalyticsTracker analyticsTracker = this.analytics;
        if (alertState instanceof AlertEvent.ScreenShown) {
            Map map = new LinkedHashMap();
            map.put("context", "alerts");
            AlertEvent.ScreenShown screenEvent = (AlertEvent.ScreenShown) alertState;
            int ordinal = screenEvent.tab.ordinal();
            // Maps the tab's ordinal to an object name: 0 gives activeAlertsScreen and 1 gives
            // historyAlertsScreen, while any other ordinal leaves null, so the next check throws
            // before anything is tracked.
            String objectName = ordinal != 0 ? ordinal != 1 ? null : "historyAlertsScreen" : "activeAlertsScreen";
            if (objectName == null) {
                throw new ClosingDealException(0);
            }
            map.put("object", objectName);
            map.put("action", "viewed");
            int ordinal2 = screenEvent.tab.ordinal();
            // The same ordinal mapping gives the readable screen name, for example ordinal 1 gives
            // history alerts; any ordinal beyond 1 throws here too.
            String screenName = ordinal2 != 0 ? ordinal2 != 1 ? null : "history alerts" : "active alerts";
            if (screenName == null) {
                throw new ClosingDealException(0);
            }
            map.put("screen_name", screenName);
            analyticsTracker.track("screen_view", map);
            return;
        }
        if (alertState instanceof AlertEvent.DeleteRequested) {
            // A delete flagged skipConfirmation returns without tracking; otherwise a view of the
            // confirm dialog is recorded.
            if (((AlertEvent.DeleteRequested) alertState).skipConfirmation) {
                return;
            }
            Map map2 = AnalyticsEventMapFactory.newEventMap("context", "alerts", "object", "deleteAlertConfirmDialog");
            map2.put("action", "viewed");
            map2.put("screen_name", "delete alert confirm");
            analyticsTracker.track("screen_view", map2);
            return;
        }
        if (alertState instanceof AlertEvent.DeleteToggled) {
            Map map3 = AnalyticsEventMapFactory.newEventMap("context", "alerts", "object", "deleteAlertsToggle");
            map3.put("action", "tapped");
            map3.put("screen_name", "delete alert confirm");
            // The toggle's checked flag is sent as the string true or false.
            map3.put("event", String.valueOf(((AlertEvent.DeleteToggled) alertState).checked));
            analyticsTracker.track("deleteAlertsToggle_tapped", map3);
            return;
        }
        if (alertState instanceof AlertState.Navigate) {
            PriceAlertAnalyticsData priceAlertAnalyticsData = ((AlertState.Navigate) alertState).arguments;
            // A navigation without analytics arguments sends nothing; with them, the deleted
            // alert's instrument, condition, timeframe and repeat are added to the map.
            if (priceAlertAnalyticsData == null) {
                return;
            }
            Map map4 = AnalyticsEventMapFactory.newEventMap("context", "alerts", "object", "alertDeleted");
            map4.put("action", "viewed");
            map4.put("screen_name", "active alerts");
            map4.put("reason", "user");
            map4.put("instrument", priceAlertAnalyticsData.instrumentTicker);
            map4.put("condition", priceAlertAnalyticsData.condition);
            map4.put("timeframe", priceAlertAnalyticsData.timeframe);
            map4.put("repeat", priceAlertAnalyticsData.repeat);
            analyticsTracker.track("alertDeleted_viewed", map4);
        }
    }
}
