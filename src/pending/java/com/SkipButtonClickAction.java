/*
 * Click handler for an onboarding skip button: it logs an analytics event, calls the skip callback
 * with null, then ends the onboarding flow with false.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SkipButtonClickAction implements Function0 {
    public final AnalyticsTracker analytics;
    public final OnboardingManager onboardingManager;
    public final Function1 onSkip;
    public final int step;

    public SkipButtonClickAction(AnalyticsTracker analyticsTracker, int i, Function1 function1, OnboardingManager onboardingManager) {
        this.analytics = analyticsTracker;
        this.step = i;
        this.onSkip = function1;
        this.onboardingManager = onboardingManager;
    }

    @Override
    public final Object invoke() {
        // The map from MapBuilder.of must accept later put calls. screen_name carries the step
        // number, so step 3 gives step3.
        Map defaultMap = MapBuilder.of("context", "ondoarding", "object", "skipButton");
        defaultMap.put("action", "tapped");
        defaultMap.put("screen_name", "step" + this.step);
        this.analytics.logEvent("skipButton_tapped", defaultMap);
        // The event is logged before the skip callback and finishFlow run.
        this.onSkip.invoke(null);
        this.onboardingManager.finishFlow(false);
        return Unit.INSTANCE;
    }
}
