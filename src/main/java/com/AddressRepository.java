package com;

/**
 * The user's address data, over the app's REST services.
 */
public final class AddressRepository {
    public final ApiFactory apiFactory;

    public AddressRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
