package com;

/**
 * The user's profile, over the app's REST services.
 */
public final class ProfileRepository {
    public final ApiFactory apiFactory;

    public ProfileRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
