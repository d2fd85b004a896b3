package com;

/**
 * The country lists and the user's country, over the shared repositories (AppComponent.countryDataSource(), a new
 * one per caller).
 */
public final class CountryDataSource {
    public final CountriesRepository countriesRepository;
    public final AccountsRepository accountRepository;
    public final ResourceProvider resources;
    public final VerificationRepository verificationRepository;

    public CountryDataSource(CountriesRepository countriesRepository, AccountsRepository accountRepository,
            ResourceProvider resources, VerificationRepository verificationRepository) {
        this.countriesRepository = countriesRepository;
        this.accountRepository = accountRepository;
        this.resources = resources;
        this.verificationRepository = verificationRepository;
    }
}
