package com;

/**
 * Gates the quotes stream on the account, the remote config and the feature flags.
 */
public final class StreamGate {
    public final AccountsRepository accountRepository;
    public final RemoteConfig remoteConfig;
    public final FeatureFlags featureFlags;

    public StreamGate(AccountsRepository accountRepository, RemoteConfig remoteConfig, FeatureFlags featureFlags) {
        this.accountRepository = accountRepository;
        this.remoteConfig = remoteConfig;
        this.featureFlags = featureFlags;
    }
}
