package com;

/**
 * The price alerts' settings, kept in the app's key-value store.
 */
public final class AlertsSettings {
    public final AnalyticsTracker linkHandler;
    public final KeyValueStore keyValueStore;

    public AlertsSettings(AnalyticsTracker linkHandler, KeyValueStore keyValueStore) {
        this.linkHandler = linkHandler;
        this.keyValueStore = keyValueStore;
    }
}
