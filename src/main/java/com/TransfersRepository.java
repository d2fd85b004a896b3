package com;

/**
 * The transfers between accounts, over the app's REST services.
 */
public final class TransfersRepository {
    public final ApiFactory apiFactory;
    public final AccountStore sessionStore;

    public TransfersRepository(ApiFactory apiFactory, AccountStore sessionStore) {
        this.apiFactory = apiFactory;
        this.sessionStore = sessionStore;
    }
}
