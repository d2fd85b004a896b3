/*
 * Turns PIN screen transitions into analytics events. onTransition checks the event type and the
 * stage of the state it receives, and the first matching branch sends one screen_view or
 * pinWarning_viewed event, then returns. Each event map starts from
 * AnalyticsEventMapFactory.create with context and object pairs, then gains action and
 * screen_name.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PinScreenTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analyticsTracker;

    public PinScreenTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override // com.TransitionListener
    public final void onTransition(Object event, Object stateObject, Object otherStateObject) {
        PinEvent pinEvent = (PinEvent) event;
        PinState state = (PinState) stateObject;
        PinState otherState = (PinState) otherStateObject;
        boolean opened = pinEvent instanceof PinEvent.Opened;
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
        if (opened) {
            Map params = AnalyticsEventMapFactory.create("context", "security", "object", "currentPinScreen");
            params.put("action", "viewed");
            params.put("screen_name", "current pin");
            analyticsTracker.track("screen_view", params);
            return;
        }
        // Only a DefaultProvider5 event while the stage is SETUP_NEW_PIN_FIRST is reported as a
        // view of the new-PIN screen.
        if (pinEvent instanceof DefaultProvider5 && state.stage == PinState.Stage.SETUP_NEW_PIN_FIRST) {
            Map params = AnalyticsEventMapFactory.create("context", "security", "object", "newPinScreen");
            params.put("action", "viewed");
            params.put("screen_name", "new pin");
            analyticsTracker.track("screen_view", params);
            return;
        }
        if (pinEvent instanceof PinInputChanged) {
            PinState.Stage stage = state.stage;
            String input = state.input;
            if (stage == PinState.Stage.SETUP_NEW_PIN_REPEAT) {
                // Empty input at the repeat stage is reported as a repeat-screen view.
                if (input.length() == 0) {
                    Map params = AnalyticsEventMapFactory.create("context", "security", "object", "repeatPinScreen");
                    params.put("action", "viewed");
                    params.put("screen_name", "repeat pin");
                    analyticsTracker.track("screen_view", params);
                    return;
                }
                // Any input that differs from firstPin is reported, including one that is only
                // partly typed: with firstPin "1234", typing "1" already sends pinWarning_viewed.
                // A full match sends nothing.
                if (!input.equals(state.firstPin)) {
                    Map params = AnalyticsEventMapFactory.create("context", "security", "object", "pinWarning");
                    params.put("action", "viewed");
                    params.put("screen_name", "repeat pin");
                    analyticsTracker.track("pinWarning_viewed", params);
                    return;
                }
                return;
            }
        }
        // PinInputChanged events outside the repeat stage also reach this check.
        if (pinEvent instanceof PinEvent.Failed) {
            Map params = AnalyticsEventMapFactory.create("context", "security", "object", "pinWarning");
            params.put("action", "viewed");
            params.put("screen_name", "current pin");
            analyticsTracker.track("pinWarning_viewed", params);
        }
    }
}
