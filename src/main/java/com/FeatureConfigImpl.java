package com;

/**
 * The app's feature switches, read from the remote config.
 */
public final class FeatureConfigImpl implements FeatureConfig {
    public final RemoteConfig remoteConfig;

    public FeatureConfigImpl(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
