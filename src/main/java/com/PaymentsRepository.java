package com;

/**
 * The payment methods, over the app's REST services.
 */
public final class PaymentsRepository {
    public final ApiFactory apiFactory;

    public PaymentsRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
