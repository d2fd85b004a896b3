package com;

/**
 * One of the app's hosts as the host registry lists it: with the index of its TLS config when it
 * gets a pinned client, and whether that pinning is switched off.
 */
public final class HostPin {
    public final String host;
    public final Integer configIndex;
    public final boolean disabled;

    public HostPin(String host, Integer configIndex, boolean disabled) {
        this.host = host;
        this.configIndex = configIndex;
        this.disabled = disabled;
    }
}
