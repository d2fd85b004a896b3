package com;

/**
 * The state of the funds screens over the balance and funds repositories (one per caller).
 */
public final class FundsState {
    public final BalanceRepository balanceRepository;
    public final AccountStore sessionStore;
    public final ResourceProvider resources;
    public final FundsRepository fundsRepository;
    public final FeatureConfig featureConfig;

    public FundsState(BalanceRepository balanceRepository, AccountStore sessionStore,
            ResourceProvider resources, FundsRepository fundsRepository,
            FeatureConfig featureConfig) {
        this.balanceRepository = balanceRepository;
        this.sessionStore = sessionStore;
        this.resources = resources;
        this.fundsRepository = fundsRepository;
        this.featureConfig = featureConfig;
    }
}
