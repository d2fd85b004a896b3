package com;

/**
 * The user's payment cards, over the app's REST services.
 */
public final class CardsRepository {
    public final ApiFactory apiFactory;
    public final AccountStore sessionStore;

    public CardsRepository(ApiFactory apiFactory, AccountStore sessionStore) {
        this.apiFactory = apiFactory;
        this.sessionStore = sessionStore;
    }
}
