package com;

/**
 * The app's hosts as kept in the key-value store, with the configured overrides.
 */
public final class HostSourceImpl implements HostSource {
    public final KeyValueStore keyValueStore;
    public final HostOverrides hostOverrides;

    public HostSourceImpl(KeyValueStore keyValueStore, HostOverrides hostOverrides) {
        this.keyValueStore = keyValueStore;
        this.hostOverrides = hostOverrides;
    }
}
