/*
 * Transition listener that logs a screen_view analytics event when it sees a transfers screen
 * event; only the event, not the two states, decides what is logged.
 */
package com;

import androidx.compose.ui.text.platform.DefaultImpl;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ScreenViewTracker5 implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;

    public ScreenViewTracker5(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        TransferScreenEvent screenEvent = (TransferScreenEvent) obj;
        TransferState state = (TransferState) obj2;
        TransferState nextState = (TransferState) obj3;

        // Events that are DefaultImpl instances count as a view of the main transfers screen.
        boolean isTransfersScreen = screenEvent instanceof DefaultImpl;
        AnalyticsTracker analyticsTracker = this.analytics;
        if (isTransfersScreen) {
            // The map starts with the context and object pairs, then action and screen_name are
            // added before logging.
            Map linkedHashMap = AnalyticsEventMapFactory.create("context", "funds", "object", "transfersScreen");
            linkedHashMap.put("action", "viewed");
            linkedHashMap.put("screen_name", "transfers");

            analyticsTracker.logEvent("screen_view", linkedHashMap);
        } else if (screenEvent instanceof TransferScreenEvent.GotAccountsForSelection) {
            // Account-selection events log the same shape with a different object and screen name;
            // any other event logs nothing.
            Map linkedHashMap2 = AnalyticsEventMapFactory.create("context", "funds", "object", "transfersAccountsScreen");
            linkedHashMap2.put("action", "viewed");
            linkedHashMap2.put("screen_name", "transfers choose account");

            analyticsTracker.logEvent("screen_view", linkedHashMap2);
        }
    }
}
