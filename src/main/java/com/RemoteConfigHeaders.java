package com;

/**
 * The remote config values that the auth API sends as request headers.
 */
public final class RemoteConfigHeaders {
    public final RemoteConfig remoteConfig;

    public RemoteConfigHeaders(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** The token lifetime to ask for, in seconds; null (the server's default) when the config says 0. */
    public final Integer expiration() {
        int seconds = remoteConfig.getTokenExpirationInSeconds();
        return seconds == 0 ? null : seconds;
    }
}
