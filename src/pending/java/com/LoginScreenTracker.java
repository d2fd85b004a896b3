package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LoginScreenTracker implements TransitionListener {
    @NotNull
    public final Analytics analytics;

    public LoginScreenTracker(@NotNull Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        // Only LoginDestination produces a screen_view event. The other two arguments are ignored,
        // and null gets no event.
        if (((Destination) obj) instanceof LoginDestination) {
            Map<String, Object> map = EnabledFeatureUseCase.mutableMapOf("context", "login", "object", "loginScreen");
            map.put("action", "viewed");
            map.put("screen_name", "login");
            this.analytics.trackEvent("screen_view", map);
        }
    }
}
