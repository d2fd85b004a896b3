package com;

/**
 * The widgets' settings from the remote config (one per caller).
 */
public final class WidgetConfig {
    public final RemoteConfig remoteConfig;
    public final NavigationState contexts;

    public WidgetConfig(RemoteConfig remoteConfig, NavigationState contexts) {
        this.remoteConfig = remoteConfig;
        this.contexts = contexts;
    }
}
