/*
 * Listens to address-state transitions and, only when the triggering token is a ScreenShown,
 * tracks a screen_view event for the change-address screen; any other token sends nothing.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ChangeAddressTracker implements TransitionListener {

    @NotNull
    public final AnalyticsTracker analytics;

    public ChangeAddressTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        // The three arguments must be a TokenSource and two AddressState values, or these casts
        // throw ClassCastException.
        TokenSource tokenSource = (TokenSource) obj;
        AddressState previousState = (AddressState) obj2;
        AddressState newState = (AddressState) obj3;
        if (tokenSource instanceof ScreenShown) {
            Map map = AnalyticsEventMapFactory.create("context", "profile", "object", "changeAddressScreen");
            map.put("action", "viewed");
            map.put("screen_name", "change address");
            this.analytics.track("screen_view", map);
        }
    }
}
