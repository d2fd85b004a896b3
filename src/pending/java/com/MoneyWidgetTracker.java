/*
 * Turns state-machine transitions into analytics events. The source is read as a screen event and
 * the target as the funds-sheet state. A visibility event is reported as the money widget being
 * viewed or closed, depending on whether the sheet is hidden. An info-dialog event is reported as
 * a screen view. context and screenName are recorded as they stand, null if never set.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MoneyWidgetTracker implements TransitionListener {

    @NotNull
    public final AnalyticsTracker tracker;

    public String screenName;
    public String context;

    public MoneyWidgetTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @Override
    public final void onTransition(Object from, Object to, Object trigger) {
        // Any other types for from or to make these casts throw ClassCastException.
        MoneyScreenEvent outcome = (MoneyScreenEvent) from;
        FundsSheetState current = (FundsSheetState) to;
        boolean isViewed = outcome instanceof WidgetVisibilityEvent;
        AnalyticsTracker t = this.tracker;
        Map eventArgs;
        Object contextObj;
        if (isViewed) {
            // A visible sheet produces the viewed event; a hidden one falls through to the closed
            // event below.
            if (!current.hidden) {
                // LinkedHashMap keeps the keys in insertion order: context, object, action,
                // screen_name.
                eventArgs = new LinkedHashMap();
                contextObj = this.context;
                if (contextObj == null) {
                    contextObj = null;
                }
                eventArgs.put("context", contextObj);
                eventArgs.put("object", "moneyWidget");
                eventArgs.put("action", "viewed");
                contextObj = this.screenName;
                if (contextObj == null) {
                    contextObj = null;
                }
                eventArgs.put("screen_name", contextObj);
                t.track("moneyWidget_viewed", eventArgs);
                return;
            }
            eventArgs = new LinkedHashMap();
            contextObj = this.context;
            if (contextObj == null) {
                contextObj = null;
            }
            eventArgs.put("context", contextObj);
            eventArgs.put("object", "moneyWidget");
            eventArgs.put("action", "closed");
            contextObj = this.screenName;
            if (contextObj == null) {
                contextObj = null;
            }
            eventArgs.put("screen_name", contextObj);
            t.track("moneyWidget_closed", eventArgs);
            return;
        }
        // Events of any other type produce no tracking call.
        if (outcome instanceof InfoDialogEvent) {
            eventArgs = new LinkedHashMap();
            contextObj = this.context;
            if (contextObj == null) {
                contextObj = null;
            }
            eventArgs.put("context", contextObj);
            eventArgs.put("object", "infoDialog");
            eventArgs.put("action", "viewed");
            // The screen name here is fixed rather than taken from screenName, and the dialog's
            // info value is added as a fifth key.
            eventArgs.put("screen_name", "info money");
            eventArgs.put("info", ((InfoDialogEvent) outcome).info);
            t.track("screen_view", eventArgs);
        }
    }
}
