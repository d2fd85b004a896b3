package com;

/**
 * Watches the balance while the app is in the foreground, remembering what it saw in the key-value
 * store.
 */
public final class BalanceWatcher {
    public final BalanceRepository balanceRepository;
    public final KeyValueStore keyValueStore;
    public final AppVersionProvider buildInfo;
    public final AppForegroundState foregroundState;

    public BalanceWatcher(BalanceRepository balanceRepository, KeyValueStore keyValueStore,
            AppVersionProvider buildInfo, AppForegroundState foregroundState) {
        this.balanceRepository = balanceRepository;
        this.keyValueStore = keyValueStore;
        this.buildInfo = buildInfo;
        this.foregroundState = foregroundState;
    }
}
