package com;

/**
 * Loads the remote config at startup, knowing the app's build.
 */
public final class ConfigLoader {
    public final RemoteConfig remoteConfig;
    public final AppVersionProvider buildInfo;

    public ConfigLoader(RemoteConfig remoteConfig, AppVersionProvider buildInfo) {
        this.remoteConfig = remoteConfig;
        this.buildInfo = buildInfo;
    }
}
