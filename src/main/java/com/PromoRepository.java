package com;

/**
 * Promo codes, over the app's REST services, with what was used kept in the key-value store.
 */
public final class PromoRepository {
    public final ApiFactory apiFactory;
    public final KeyValueStore keyValueStore;
    public final AccountStore sessionStore;

    public PromoRepository(ApiFactory apiFactory, KeyValueStore keyValueStore,
            AccountStore sessionStore) {
        this.apiFactory = apiFactory;
        this.keyValueStore = keyValueStore;
        this.sessionStore = sessionStore;
    }
}
