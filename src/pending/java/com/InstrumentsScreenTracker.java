/*
 * Analytics listener on instruments-screen transitions that turns two kinds of event into tracked
 * analytics events and ignores all others, along with both state arguments. Each tracked event
 * carries the same four parameters in insertion order, differing only in object, action and event
 * name. screenContext is a public field read on every call, so whatever it holds at that moment is
 * sent as the context.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class InstrumentsScreenTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;
    public String screenContext;

    public InstrumentsScreenTracker(@NotNull AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        InstrumentsEvent event = (InstrumentsEvent) obj;
        InstrumentsState state = (InstrumentsState) obj2;
        InstrumentsState state2 = (InstrumentsState) obj3;
        // Showing the dialog records screen_view, and activating search records
        // searchInstruments_tapped; deactivating search records nothing.
        boolean z = event instanceof InstrumentsShown;
        String str = null;
        AnalyticsTracker analyticsTracker = this.analytics;
        if (z) {
            Map linkedHashMap = new LinkedHashMap();
            String str2 = this.screenContext;
            // An unset screenContext still puts the context key, with a null value.
            if (str2 != null) {
                str = str2;
            }
            linkedHashMap.put("context", str);
            linkedHashMap.put("object", "instrumentsDialog");
            linkedHashMap.put("action", "viewed");
            linkedHashMap.put("screen_name", "instruments");
            analyticsTracker.track("screen_view", linkedHashMap);
        } else if ((event instanceof SearchModeChanged) && ((SearchModeChanged) event).active) {
            Map linkedHashMap2 = new LinkedHashMap();
            String str3 = this.screenContext;
            if (str3 != null) {
                str = str3;
            }
            linkedHashMap2.put("context", str);
            linkedHashMap2.put("object", "searchInstruments");
            linkedHashMap2.put("action", "tapped");
            linkedHashMap2.put("screen_name", "instruments");
            analyticsTracker.track("searchInstruments_tapped", linkedHashMap2);
        }
    }
}
