/*
 * Implements the graph's QuotesRepository binding as a plain holder: the constructor stores its
 * nine collaborators, from the symbol cache to the remote config, in public final fields, and the
 * class adds no behaviour of its own.
 */
package com;

/**
 * The quotes over the realtime connection, with the symbol cache, the session and the remote
 * config.
 */
public final class QuotesRepositoryImpl implements QuotesRepository {
    /**
     * Each field is set once by the constructor; being public final, callers can read it but
     * cannot reassign it.
     */
    public final SymbolCache symbolCache;
    public final NavigationState contexts;
    public final KeyValueStore keyValueStore;
    public final AccountStore sessionStore;
    public final AnalyticsTracker linkHandler;
    public final RealtimeConnection connection;
    public final AppLifecycle appLifecycle;
    public final FeatureConfig featureConfig;
    public final RemoteConfig remoteConfig;

    /**
     * Arguments are stored as given, without checks, so a null passed in stays null in its field.
     */
    public QuotesRepositoryImpl(SymbolCache symbolCache, NavigationState contexts,
            KeyValueStore keyValueStore, AccountStore sessionStore, AnalyticsTracker linkHandler,
            RealtimeConnection connection, AppLifecycle appLifecycle, FeatureConfig featureConfig,
            RemoteConfig remoteConfig) {
        this.symbolCache = symbolCache;
        this.contexts = contexts;
        this.keyValueStore = keyValueStore;
        this.sessionStore = sessionStore;
        this.linkHandler = linkHandler;
        this.connection = connection;
        this.appLifecycle = appLifecycle;
        this.featureConfig = featureConfig;
        this.remoteConfig = remoteConfig;
    }
}
