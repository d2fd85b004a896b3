package com;

/**
 * The realtime socket connection: the session, the network state and the socket's authentication.
 */
public final class RealtimeConnection {
    public final KeyValueStore keyValueStore;
    public final AccountStore sessionStore;
    public final NetworkMonitor networkMonitor;
    public final SocketAuth socketAuth;

    public RealtimeConnection(KeyValueStore keyValueStore, AccountStore sessionStore,
            NetworkMonitor networkMonitor, SocketAuth socketAuth) {
        this.keyValueStore = keyValueStore;
        this.sessionStore = sessionStore;
        this.networkMonitor = networkMonitor;
        this.socketAuth = socketAuth;
    }
}
