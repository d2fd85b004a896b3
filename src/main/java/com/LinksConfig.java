package com;

/**
 * The app's links as the remote config gives them (one per caller).
 */
public final class LinksConfig {
    public final RemoteConfig remoteConfig;

    public LinksConfig(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
