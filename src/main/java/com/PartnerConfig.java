package com;

/**
 * The partner program's settings from the remote config (one per caller).
 */
public final class PartnerConfig {
    public final RemoteConfig remoteConfig;

    public PartnerConfig(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
