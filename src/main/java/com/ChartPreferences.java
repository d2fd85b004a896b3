package com;

/**
 * The chart's preferences: the app's build, feature switches, remote config and session (one per
 * caller).
 */
public final class ChartPreferences {
    public final AppVersionProvider buildInfo;
    public final FeatureConfig featureConfig;
    public final NavigationState contexts;
    public final RemoteConfig remoteConfig;
    public final AccountStore sessionStore;

    public ChartPreferences(AppVersionProvider buildInfo, FeatureConfig featureConfig,
            NavigationState contexts, RemoteConfig remoteConfig, AccountStore sessionStore) {
        this.buildInfo = buildInfo;
        this.featureConfig = featureConfig;
        this.contexts = contexts;
        this.remoteConfig = remoteConfig;
        this.sessionStore = sessionStore;
    }
}
