package com;

/**
 * The positions screens' settings: the startup gate, remote config, session, documents, feature
 * switches, user, link opener and config startup (one per positions repository).
 */
public final class PositionsConfig {
    public final StartupGate startupGate;
    public final RemoteConfig remoteConfig;
    public final AccountStore sessionStore;
    public final DocumentsRepository documentsRepository;
    public final FeatureConfig featureConfig;
    public final UserLoader userRepository;
    public final LinkOpener linkOpener;
    public final ConfigStartup configStartup;

    public PositionsConfig(StartupGate startupGate, RemoteConfig remoteConfig,
            AccountStore sessionStore, DocumentsRepository documentsRepository,
            FeatureConfig featureConfig, UserLoader userRepository, LinkOpener linkOpener,
            ConfigStartup configStartup) {
        this.startupGate = startupGate;
        this.remoteConfig = remoteConfig;
        this.sessionStore = sessionStore;
        this.documentsRepository = documentsRepository;
        this.featureConfig = featureConfig;
        this.userRepository = userRepository;
        this.linkOpener = linkOpener;
        this.configStartup = configStartup;
    }
}
