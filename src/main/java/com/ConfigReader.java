package com;

/**
 * Reads the app's remote config for its callers (one per caller): the graph's ConfigProvider.
 */
public final class ConfigReader implements ConfigProvider {
    public final RemoteConfig remoteConfig;

    public ConfigReader(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public RemoteConfig getConfig() {
        return remoteConfig;
    }
}
