/*
 * Bundles a cards repository, an account store and a country source into one object, kept as given
 * from construction for callers to read directly.
 */
package com;

/**
 * The saved cards' state sources (AppComponent.cardsState(), one per caller).
 */
public final class CardsState {
    public final CardsRepository cardsRepository;
    public final AccountStore sessionStore;
    public final CountryDataSource countryDataSource;

    /**
     * Arguments are stored as passed, with no null checks; the fields are final, so they cannot be
     * reassigned later.
     */
    public CardsState(CardsRepository cardsRepository, AccountStore sessionStore, CountryDataSource countryDataSource) {
        this.cardsRepository = cardsRepository;
        this.sessionStore = sessionStore;
        this.countryDataSource = countryDataSource;
    }
}
