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

    /**
     * Delete a price alert without asking first (the settings screen's "no confirmations"). The keys
     * and defaults are PriceAlertRepository's, which the alert screens read.
     */
    public boolean getDeleteWithoutConfirmation() {
        return keyValueStore.getBoolean("key_delete_price_alert_without_confirmation", false);
    }

    public void setDeleteWithoutConfirmation(boolean value) {
        keyValueStore.setBoolean("key_delete_price_alert_without_confirmation", value);
    }

    /** Show the price alerts on the chart. */
    public boolean getShowOnChart() {
        return keyValueStore.getBoolean("key_show_price_alert_on_chart", true);
    }

    public void setShowOnChart(boolean value) {
        keyValueStore.setBoolean("key_show_price_alert_on_chart", value);
    }
}
