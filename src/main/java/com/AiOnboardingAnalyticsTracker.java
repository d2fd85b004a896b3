/*
 * Turns onboarding transition events into analytics calls. A shown event becomes a screen_view and
 * a no-op sentinel becomes a tryButton_tapped event. Both carry the chartAI context and the same
 * screen name.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AiOnboardingAnalyticsTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public AiOnboardingAnalyticsTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object event, Object state, Object state2) {
        // The event must be a Sentinel or this cast throws ClassCastException; sentinels of any
        // other subtype match neither check and send nothing.
        Sentinel sentinel = (Sentinel) event;
        if (sentinel instanceof AiOnboardingShown) {
            Map map = AnalyticsEventMapFactory.createMap("context", "chartAI", "object", "AIFirstUseOnboardingDialog");
            map.put("action", "viewed");
            map.put("screen_name", "AI first use onboarding");
            this.analytics.track("screen_view", map);
        } else if (sentinel instanceof NoOpSentinel) {
            Map map = AnalyticsEventMapFactory.createMap("context", "chartAI", "object", "tryButton");
            map.put("action", "tapped");
            map.put("screen_name", "AI first use onboarding");
            this.analytics.track("tryButton_tapped", map);
        }
    }
}
