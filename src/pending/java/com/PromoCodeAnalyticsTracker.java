package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * On each transition it checks the first argument's type and sends one of three analytics events.
 * The events are a screen view, a delete-button tap or a confirm-delete tap. Each event carries
 * the same context and screen name, plus an object name and action. Any other type sends nothing,
 * and the other two arguments are not read.
 */
public final class PromoCodeAnalyticsTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public PromoCodeAnalyticsTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        Map mapOf;
        Map mapOf2;
        Map mapOf3;
        // The checks run in order and the first match wins, so at most one event is sent per
        // transition.
        if (obj instanceof PromoCodeViewed) {
            mapOf3 = AnalyticsEventMapFactory.mapOf("context", "promo_code", "object",
                    "promo_code_info");
            // put is called on the map from mapOf, so that factory must return a mutable map or
            // these calls would throw.
            mapOf3.put("action", "viewed");
            mapOf3.put("screen_name", "promocode");
            // A view records action "viewed" under the "screen_view" event, while the two taps use
            // event names matching their button objects.
            analytics.track(
                    "screen_view",
                    mapOf3
            );
        } else if (obj instanceof PromoDeleteTapped) {
            mapOf2 = AnalyticsEventMapFactory.mapOf("context", "promo_code", "object",
                    "promo_delete_button");
            mapOf2.put("action", "tapped");
            mapOf2.put("screen_name", "promocode");
            analytics.track(
                    "promo_delete_button_tapped",
                    mapOf2
            );
        } else if (obj instanceof DefaultPolicy2) {
            mapOf = AnalyticsEventMapFactory.mapOf("context", "promo_code", "object",
                    "confirm_promo_delete_button");
            mapOf.put("action", "tapped");
            mapOf.put("screen_name", "promocode");
            analytics.track(
                    "confirm_promo_delete_button_tapped",
                    mapOf
            );
        }
    }
}
