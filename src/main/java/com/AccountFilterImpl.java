package com;

/**
 * The graph's AccountFilter over the feature switches. The first commit names no switch that hides
 * an account, so every loaded account is kept.
 */
public final class AccountFilterImpl implements AccountFilter {
    public final FeatureConfig featureConfig;

    public AccountFilterImpl(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    @Override
    public boolean filter(Account account) {
        return true;
    }
}
