package com;

/**
 * The widgets' settings from the remote config (one per caller).
 */
public final class WidgetConfig {
    public final RemoteConfig remoteConfig;
    public final CoroutineContexts contexts;

    public WidgetConfig(RemoteConfig remoteConfig, CoroutineContexts contexts) {
        this.remoteConfig = remoteConfig;
        this.contexts = contexts;
    }
}
