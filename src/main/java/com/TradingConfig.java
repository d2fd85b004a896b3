package com;

/**
 * The trading settings: the feature switches and the remote config, filled in by the graph
 * (AppComponent.tradingConfig()).
 */
public final class TradingConfig {
    public FeatureConfig featureConfig;
    public RemoteConfig remoteConfig;
}
