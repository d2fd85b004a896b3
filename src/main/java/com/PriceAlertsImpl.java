/*
 * Holds the eight objects passed to its constructor in public final fields and does nothing else
 * with them. PriceAlerts declares no methods, so this class is a bundle that other code reads
 * through its fields.
 */
package com;

/**
 * The graph's PriceAlerts: what the price alerts read (app lifecycle, remote config, alert
 * preferences and settings, balance, session, navigation state, the AI analytics repository).
 */
public final class PriceAlertsImpl implements PriceAlerts {
    public final AppLifecycle appLifecycle;
    public final RemoteConfig remoteConfig;
    public final AlertPreferences alertPreferences;
    public final AlertsSettings alertsSettings;
    public final BalanceRepository balanceRepository;
    public final AccountStore sessionStore;
    /**
     * The navigation state is kept under the name contexts.
     */
    public final NavigationState contexts;
    public final AiAnalyticsReportRepo aiAnalyticsRepository;

    /**
     * Each argument is stored as given, with no null check.
     */
    public PriceAlertsImpl(AppLifecycle appLifecycle, RemoteConfig remoteConfig, AlertPreferences alertPreferences,
            AlertsSettings alertsSettings, BalanceRepository balanceRepository, AccountStore sessionStore,
            NavigationState contexts, AiAnalyticsReportRepo aiAnalyticsRepository) {
        this.appLifecycle = appLifecycle;
        this.remoteConfig = remoteConfig;
        this.alertPreferences = alertPreferences;
        this.alertsSettings = alertsSettings;
        this.balanceRepository = balanceRepository;
        this.sessionStore = sessionStore;
        this.contexts = contexts;
        this.aiAnalyticsRepository = aiAnalyticsRepository;
    }
}
