/*
 * Bundles the fourteen collaborators the main screen reads into one holder: the constructor stores
 * each argument in the public final field of the same name, and callers read the fields directly.
 * It has no logic and no later mutation, so a caller sees exactly what was passed in.
 */
package com;

/**
 * The main screen's state sources (AppComponent.mainState(), one per caller).
 */
public final class MainState {
    public final FeatureConfig featureConfig;
    public final StartupGate startupGate;
    public final NavigationState contexts;
    public final AuthService authRepository;
    public final ThemeSettings themeSettings;
    public final RatingStore ratingStore;
    /**
     * Typed as SocialAuthClient, the same type MaintenanceNavigator reads the enabled sign-in
     * providers from.
     */
    public final SocialAuthClient notificationDispatcher;
    public final AccountsRepository accountRepository;
    public final UserLoader userRepository;
    public final RatingRules ratingRules;
    public final PricePolicy pricePolicy;
    public final SessionManager sessionManager;
    public final AppVersionProvider buildInfo;
    public final RemoteConfig remoteConfig;

    /**
     * Parameter order matches field order, so adding a source means adding it here, as a field,
     * and at every construction site.
     */
    public MainState(FeatureConfig featureConfig, StartupGate startupGate, NavigationState contexts,
            AuthService authRepository, ThemeSettings themeSettings, RatingStore ratingStore,
            SocialAuthClient notificationDispatcher, AccountsRepository accountRepository,
            UserLoader userRepository, RatingRules ratingRules, PricePolicy pricePolicy,
            SessionManager sessionManager, AppVersionProvider buildInfo, RemoteConfig remoteConfig) {
        this.featureConfig = featureConfig;
        this.startupGate = startupGate;
        this.contexts = contexts;
        this.authRepository = authRepository;
        this.themeSettings = themeSettings;
        this.ratingStore = ratingStore;
        this.notificationDispatcher = notificationDispatcher;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.ratingRules = ratingRules;
        this.pricePolicy = pricePolicy;
        this.sessionManager = sessionManager;
        this.buildInfo = buildInfo;
        this.remoteConfig = remoteConfig;
    }
}
