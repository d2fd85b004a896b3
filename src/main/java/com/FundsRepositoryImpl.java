package com;

/**
 * The funds data: the funds cache, with the balance and the remote config read when needed.
 */
public final class FundsRepositoryImpl implements FundsRepository {
    public final ResourceProvider resources;
    public final FundsCache fundsCache;
    public final BalanceSourceRef balanceSource;
    public final RemoteConfigRef configSource;

    public FundsRepositoryImpl(ResourceProvider resources, FundsCache fundsCache, BalanceSourceRef balanceSource,
            RemoteConfigRef configSource) {
        this.resources = resources;
        this.fundsCache = fundsCache;
        this.balanceSource = balanceSource;
        this.configSource = configSource;
    }
}
