package com;

/**
 * The accounts' balances, over the app's REST services.
 */
public final class BalanceRepository {
    public final ApiFactory apiFactory;

    public BalanceRepository(ApiFactory apiFactory) {
        this.apiFactory = apiFactory;
    }
}
