package com;

/**
 * The demo account's data, over the app's REST services.
 */
public final class DemoRepository {
    public final ApiFactory apiFactory;

    public DemoRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
