package com;

/**
 * The graph's listener of the analytics events (AppComponent hands it to FirebaseAnalyticsTracker,
 * case 41); provided through IntentFactoryImpl.
 */
public interface IntentFactory extends AnalyticsListener {
}
