/*
 * Logs an analytics screen_view when a ShowKeyboardEvent passes through a state transition of the
 * new-number screen. onTransition receives the action and both states as Object and casts them to
 * that screen's types, so on any other store it fails at the cast. The states are cast but not
 * read.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EnterNewPhoneNumberScreenTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public EnterNewPhoneNumberScreenTracker(@NotNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object action, Object from, Object to) {
        Action2 enterNewPhoneNumberAction = (Action2) action;
        EnterNewPhoneNumberState enterNewPhoneNumberState = (EnterNewPhoneNumberState) from;
        EnterNewPhoneNumberState enterNewPhoneNumberState2 = (EnterNewPhoneNumberState) to;
        // Sends one screen_view event per ShowKeyboardEvent, so showing the keyboard repeatedly
        // logs repeated views of the enter-phone screen.
        if (enterNewPhoneNumberAction instanceof ShowKeyboardEvent) {
            // The factory supplies the context and object pairs; action and screen_name are then
            // put into the map it returns.
            Map<String, Object> eventParams = AnalyticsEventMapFactory.create("context", "verifyPhone", "object", "enterPhoneScreen");
            eventParams.put("action", "viewed");
            eventParams.put("screen_name", "enter phone");
            this.analytics.track("screen_view", eventParams);
        }
    }
}
