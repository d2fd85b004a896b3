/*
 * Serves app-wide services by looking each one up from a public provider field at call time. The
 * fields are assigned from outside and must be set before a getter runs, because each getter
 * dereferences its provider without a null check. No getter caches its result, so whether callers
 * share one instance depends on the provider.
 */
package com;

public final class AppComponent2 implements ComponentProvider {
    public ValueProvider applicationProvider;
    public ValueProvider contextProvider;
    public Provider<LocalDatabase> databaseProvider;
    public ValueProvider dispatcherProvider;
    public ValueProvider scopeProvider;
    public Provider<okhttp3.OkHttpClient> httpClientProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<KeyValueStore<StoredPreferences>> primaryStoreProvider;
    public Provider<EventRepository> eventRepositoryProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<SettingsRepository> settingsRepositoryProvider;
    public Provider<FeatureFlags> featureFlagsProvider;
    public Provider<KeyValueStore<StoredPreferences>> secondaryStoreProvider;
    public Provider<AccountStore> accountStoreProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<SyncService> syncServiceProvider;
    public Provider<LocationTracker> locationTrackerProvider;
    public Provider<WorkScheduler> workSchedulerProvider;
    public Provider<StorageService> storageServiceProvider;

    /**
     * Returns the storage service provider's value through the network client accessor.
     */
    @Override
    public final StorageService getNetworkClient() {
        return this.storageServiceProvider.get();
    }

    @Override
    public final PreferenceStore getPreferences() {
        return this.preferenceStoreProvider.get();
    }

    @Override
    public final SyncApi getSyncApi() {
        return this.syncServiceProvider.get();
    }

    @Override
    public final FeatureFlags getFeatureFlags() {
        return this.featureFlagsProvider.get();
    }

    /**
     * Served by the account store provider, whose type the getter's return type widens.
     */
    @Override
    public final AnalyticsService getAnalytics() {
        return this.accountStoreProvider.get();
    }
}
