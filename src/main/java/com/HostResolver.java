package com;

/**
 * Picks the realtime socket's host from the app's hosts.
 */
public final class HostResolver {
    public final AppVersionProvider buildInfo;
    public final AppForegroundState foregroundState;
    public final AppIdProvider hostRegistry;

    public HostResolver(AppVersionProvider buildInfo, AppForegroundState foregroundState,
            AppIdProvider hostRegistry) {
        this.buildInfo = buildInfo;
        this.foregroundState = foregroundState;
        this.hostRegistry = hostRegistry;
    }
}
