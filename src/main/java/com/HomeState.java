/*
 * Keeps nine collaborators in public final fields, each set once by the constructor and never
 * reassigned; the class has no logic, so code that gets a HomeState reads the dependencies it
 * needs straight from these fields.
 */
package com;

/**
 * The home screen's state sources (AppComponent.homeState(), one per caller).
 */
public final class HomeState {
    public final RemoteConfig remoteConfig;
    public final FeatureConfig featureConfig;
    public final OnboardingStore onboardingStore;
    public final AccountStore sessionStore;
    public final CountryDataSource countryDataSource;
    public final BalanceRepository balanceRepository;
    public final NavigationState contexts;
    public final UserLoader userRepository;
    public final DocumentsRepository documentsRepository;

    /**
     * Arguments are stored as given, without null checks, so a null only surfaces where a field is
     * later used; some field names differ from their types (sessionStore holds an AccountStore,
     * userRepository a UserLoader).
     */
    public HomeState(RemoteConfig remoteConfig, FeatureConfig featureConfig, OnboardingStore onboardingStore,
            AccountStore sessionStore, CountryDataSource countryDataSource, BalanceRepository balanceRepository,
            NavigationState contexts, UserLoader userRepository, DocumentsRepository documentsRepository) {
        this.remoteConfig = remoteConfig;
        this.featureConfig = featureConfig;
        this.onboardingStore = onboardingStore;
        this.sessionStore = sessionStore;
        this.countryDataSource = countryDataSource;
        this.balanceRepository = balanceRepository;
        this.contexts = contexts;
        this.userRepository = userRepository;
        this.documentsRepository = documentsRepository;
    }
}
