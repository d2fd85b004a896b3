/*
 * Turns state-machine transitions of the country-documents screen into analytics events. Only the
 * ScreenViewed event is tracked, and every other event passes without effect.
 */
package com;

import com.pellaza.countries.ui.addingCountryDocuments.mvu.AddingDocumentsState;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class CountryDocumentsTracker implements TransitionListener {

    @NotNull
    public final AnalyticsTracker analytics;

    public CountryDocumentsTracker(@NotNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(Object obj, Object obj2, Object obj3) {
        // The three arguments are the event and two states; only the first state is read, to
        // supply the analytics context.
        AddingDocumentsEvent addingDocumentsEvent = (AddingDocumentsEvent) obj;
        AddingDocumentsState addingDocumentsState = (AddingDocumentsState) obj2;
        AddingDocumentsState addingDocumentsState2 = (AddingDocumentsState) obj3;
        if (addingDocumentsEvent instanceof AddingDocumentsEvent.ScreenViewed) {
            // LinkedHashMap keeps the keys in insertion order when the payload is passed to track.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("context", addingDocumentsState.analyticsContext);
            linkedHashMap.put("object", "countryDocumentsScreen");
            linkedHashMap.put("action", "viewed");
            linkedHashMap.put("screen_name", "country change documents");
            this.analytics.track("screen_view", linkedHashMap);
        }
    }
}
