/*
 * Access point for five shared services: analytics, network client, preferences, settings and
 * dispatcher, each returned non-null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ComponentProvider {
    @NotNull
    AnalyticsService getAnalytics();

    @NotNull
    StorageService getNetworkClient();

    @NotNull
    PreferenceStore getPreferences();

    @NotNull
    SettingsStore getSettings();

    @NotNull
    DispatcherProvider getDispatcher();
}
