package com;

/**
 * Watches the balance while the app is in the foreground, remembering what it saw in the key-value
 * store.
 */
public final class BalanceWatcher {
    public final BalanceRepository balanceRepository;
    public final KeyValueStore keyValueStore;
    public final AppVersionProvider buildInfo;
    public final UserAgentProvider foregroundState;

    public BalanceWatcher(BalanceRepository balanceRepository, KeyValueStore keyValueStore,
            AppVersionProvider buildInfo, UserAgentProvider foregroundState) {
        this.balanceRepository = balanceRepository;
        this.keyValueStore = keyValueStore;
        this.buildInfo = buildInfo;
        this.foregroundState = foregroundState;
    }
}
