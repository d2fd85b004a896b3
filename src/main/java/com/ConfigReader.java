package com;

/**
 * Reads the app's remote config for its callers (one per caller).
 */
public final class ConfigReader {
    public final RemoteConfig remoteConfig;

    public ConfigReader(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
