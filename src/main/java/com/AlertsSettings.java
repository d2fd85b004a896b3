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

    /** Delete a price alert without asking first (the settings screen's "no confirmations"). */
    public boolean getDeleteWithoutConfirmation() {
        return keyValueStore.getBoolean("price_alerts_delete_without_confirmation", false);
    }

    public void setDeleteWithoutConfirmation(boolean value) {
        keyValueStore.setBoolean("price_alerts_delete_without_confirmation", value);
    }

    /** Show the price alerts on the chart. */
    public boolean getShowOnChart() {
        return keyValueStore.getBoolean("price_alerts_show_on_chart", false);
    }

    public void setShowOnChart(boolean value) {
        keyValueStore.setBoolean("price_alerts_show_on_chart", value);
    }
}
