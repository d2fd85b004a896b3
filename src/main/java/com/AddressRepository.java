package com;

/**
 * The user's address data, over the app's REST services.
 */
public final class AddressRepository {
    public final ApiFactory apiFactory;
    /** The address service (its change call; see AddressApi). */
    public final AddressApi api = new AddressApi();

    public AddressRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
