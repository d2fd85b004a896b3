package com;

import dagger.Lazy;

/**
 * The user's bonuses, over the app's REST services, the payments and the theme settings.
 */
public final class BonusRepository {
    public final AuthService authRepository;
    public final Lazy<?> notificationDispatcher;
    public final PaymentsRepository paymentsRepository;
    public final ThemeSettings themeSettings;
    public final KeyValueStore keyValueStore;
    public final ApiFactory apiFactory;

    public BonusRepository(AuthService authRepository, Lazy<?> notificationDispatcher,
            PaymentsRepository paymentsRepository, ThemeSettings themeSettings,
            KeyValueStore keyValueStore, ApiFactory apiFactory) {
        this.authRepository = authRepository;
        this.notificationDispatcher = notificationDispatcher;
        this.paymentsRepository = paymentsRepository;
        this.themeSettings = themeSettings;
        this.keyValueStore = keyValueStore;
        this.apiFactory = apiFactory;
    }
}
