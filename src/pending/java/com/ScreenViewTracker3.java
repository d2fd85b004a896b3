/*
 * Transition listener that logs a screen_view analytics event when a transition's event is a
 * CodeScreenShown and ignores every other event. The logged parameters give the context, object,
 * action and screen name of the enter-code screen in phone verification.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ScreenViewTracker3 implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public ScreenViewTracker3(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        Result2 event = (Result2) obj;
        EnterConfirmationCodeState enterConfirmationCodeState = (EnterConfirmationCodeState) obj2;
        EnterConfirmationCodeState enterConfirmationCodeState2 = (EnterConfirmationCodeState) obj3;
        if (event instanceof CodeScreenShown) {
            Map params = AnalyticsEventMapFactory.mutableMapOf("context", "verifyPhone", "object", "enterCodeScreen");
            params.put("action", "viewed");
            params.put("screen_name", "enter code");
            this.analytics.logEvent("screen_view", params);
        }
    }
}
