package com;

import com.google.android.datatransport.runtime.Destination;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LoginScreenTracker implements TransitionListener<LoginUiState, LoginMessage> {
    @NotNull
    public final Analytics analytics;

    public LoginScreenTracker(@NotNull Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(LoginMessage obj, LoginUiState obj2, LoginUiState obj3) {
        // Only the email the screen opens with (sent once, when it opens) produces a screen_view event. The other two arguments are ignored,
        // and null gets no event.
        if (obj instanceof LoginMessage.SetEmail) {
            Map<String, Object> map = AnalyticsEventMapFactory.INSTANCE.mutableMapOf("context", "login", "object", "loginScreen");
            map.put("action", "viewed");
            map.put("screen_name", "login");
            this.analytics.trackEvent("screen_view", map);
        }
    }
}
