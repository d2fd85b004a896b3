/*
 * Turns transitions of the country-change load state machine into analytics screen_view events.
 * onTransition receives the action, old state and new state as untyped objects, casts them, and
 * for a loaded result or a shown error passes a load state to trackScreen. trackScreen builds a
 * parameter map and sends it through the AnalyticsTracker. The context field is read at send time,
 * so each event carries whatever setAnalyticsContext last stored.
 */
package com;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CountryScreenTracker implements TransitionListener {
    @NotNull
    public final AnalyticsTracker analytics;
    public String context;

    public CountryScreenTracker(
        @NotNull AnalyticsTracker analytics
    ) {
        super();
        this.analytics = analytics;
    }

    @Override
    public final void onTransition(
        Object o,
        Object o1,
        Object o2
    ) {
        // The casts throw ClassCastException if the listener receives objects of other types.
        final ChangeCountryLoadResult action = (ChangeCountryLoadResult) o;
        final ChangeCountryLoadState oldState = (ChangeCountryLoadState) o1;
        final ChangeCountryLoadState newState = (ChangeCountryLoadState) o2;
        if (action instanceof ChangeCountryLoadedResult) {
            // A loaded result is tracked against the state held before the transition.
            trackScreen(oldState);
        } else if (action instanceof ChangeCountryLoadResult.ErrorShown) {
            trackScreen(((ChangeCountryLoadResult.ErrorShown) action).error);
        }
    }

    /** The screen's name of the analytics context ([context]). */
    public final String getAnalyticsContext() {
        return context;
    }

    public final void setAnalyticsContext(String value) {
        context = value;
    }

    public final void trackScreen(
        ChangeCountryLoadState state
    ) {
        // Only the loaded and new-state subtypes log an event; any other state, or null, sends
        // nothing.
        if (state instanceof ChangeCountryLoadState.ChangeCountryLoaded) {
            // LinkedHashMap keeps the parameters in insertion order, and a null context is stored
            // as a null value.
            final Map map = new LinkedHashMap<>();
            final String contextValue = context;
            map.put("context", contextValue != null ? contextValue : null);
            map.put("object", "countryScreen");
            map.put("action", "viewed");
            map.put("screen_name", "country change");
            analytics.logEvent("screen_view", map);
        } else if (state instanceof ChangeCountryLoadState.ChangeCountryNewState) {
            final Map map = new LinkedHashMap<>();
            final String contextValue = context;
            map.put("context", contextValue != null ? contextValue : null);

            // Track the in-progress country change screen
            map.put("object", "countryInProgressScreen");
            map.put("action", "viewed");
            map.put("screen_name", "country change in progress");
            analytics.logEvent("screen_view", map);
        }
    }
}
