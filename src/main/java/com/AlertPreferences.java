package com;

/**
 * The user's price alert preferences, kept in the user-scoped key-value store.
 */
public final class AlertPreferences {
    public final AnalyticsTracker linkHandler;
    public final KeyValueStore userKeyValueStore;

    public AlertPreferences(AnalyticsTracker linkHandler, KeyValueStore userKeyValueStore) {
        this.linkHandler = linkHandler;
        this.userKeyValueStore = userKeyValueStore;
    }
}
