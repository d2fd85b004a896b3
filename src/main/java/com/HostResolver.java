/*
 * Holds the build info, foreground state and host registry it is constructed with in public final
 * fields, and computes nothing itself.
 */
package com;

/**
 * Picks the realtime socket's host from the app's hosts.
 */
public final class HostResolver {
    public final AppVersionProvider buildInfo;
    public final UserAgentProvider foregroundState;
    public final AppIdProvider hostRegistry;

    public HostResolver(AppVersionProvider buildInfo, UserAgentProvider foregroundState,
            AppIdProvider hostRegistry) {
        this.buildInfo = buildInfo;
        this.foregroundState = foregroundState;
        this.hostRegistry = hostRegistry;
    }
}
