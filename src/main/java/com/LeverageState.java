package com;

/**
 * The leverage choices' state from the remote config and the feature switches (one per caller).
 */
public final class LeverageState {
    public final RemoteConfig remoteConfig;
    public final FeatureConfig featureConfig;
    public final NavigationState contexts;

    public LeverageState(RemoteConfig remoteConfig, FeatureConfig featureConfig,
            NavigationState contexts) {
        this.remoteConfig = remoteConfig;
        this.featureConfig = featureConfig;
        this.contexts = contexts;
    }
}
