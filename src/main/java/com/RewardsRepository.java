package com;

/**
 * The user's rewards, over the app's REST services.
 */
public final class RewardsRepository {
    public final ApiFactory apiFactory;
    public final AccountStore sessionStore;

    public RewardsRepository(ApiFactory apiFactory, AccountStore sessionStore) {
        this.apiFactory = apiFactory;
        this.sessionStore = sessionStore;
    }
}
