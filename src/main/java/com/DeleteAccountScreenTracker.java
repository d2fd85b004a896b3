/*
 * Turns sheet transitions into analytics events. On each transition it checks the event type and
 * sends one screen_view event through the injected tracker. The context, object, action and screen
 * name fields differ between the opened case and the result case.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Logs one screen_view event when the sheet opens or the deletion request's answer arrives.
 */
public final class DeleteAccountScreenTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public DeleteAccountScreenTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        // Only the event decides what is logged. All three arguments are cast first, so an
        // argument of the wrong type throws ClassCastException before anything is logged.
        PositionResult positionResult = (PositionResult) obj;
        AccountDeletionState accountDeletionState = (AccountDeletionState) obj2;
        AccountDeletionState accountDeletionState2 = (AccountDeletionState) obj3;
        // Any other event is ignored and logs nothing.
        if (positionResult instanceof PositionResult.Opened) {
            Map mapOf = AnalyticsEventMapFactory.mapOf("context", "security", "object", "deleteAccDialog");
            // The put calls need the map returned by mapOf to be mutable. The action and screen
            // name keys join the context and object pairs already in it.
            mapOf.put("action", "viewed");
            mapOf.put("screen_name", "delete account");
            this.analytics.logEvent("screen_view", mapOf);
        } else if (positionResult instanceof PositionResult.ResultReceived) {
            Map mapOf2 = AnalyticsEventMapFactory.mapOf("context", "security", "object", "deleteAccEmailSentDialog");
            mapOf2.put("action", "viewed");
            mapOf2.put("screen_name", "delete account email sent");
            this.analytics.logEvent("screen_view", mapOf2);
        }
    }
}
