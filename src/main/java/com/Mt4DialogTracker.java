/*
 * Sends a "screen_view" analytics event with fixed object, action and screen-name parameters
 * whenever the state machine transitions on a dialog-shown event.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class Mt4DialogTracker implements TransitionListener<Object, Object> {

    @NotNull
    public final AnalyticsTracker analytics;

    public Mt4DialogTracker(@NotNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object event, Object from, Object to) {
        // Any event that is not an AlertListenState throws ClassCastException. The from and to
        // states are ignored.
        AlertListenState dialogEvent = (AlertListenState) event;
        if (dialogEvent instanceof DialogShownEvent) {
            // LinkedHashMap keeps the parameters in insertion order when they are passed to the
            // tracker.
            Map map = new LinkedHashMap<>();
            map.put("context", ((DialogShownEvent) dialogEvent).context);
            map.put("object", "mt4Dialog");
            map.put("action", "viewed");
            map.put("screen_name", "mt4 account");
            this.analytics.track("screen_view", map);
        }
    }
}
