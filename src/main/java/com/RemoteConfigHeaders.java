package com;

/**
 * The remote config values that the auth API sends as request headers.
 */
public final class RemoteConfigHeaders {
    public final RemoteConfig remoteConfig;

    public RemoteConfigHeaders(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
