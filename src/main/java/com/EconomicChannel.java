package com;

/**
 * The realtime economic-calendar channel over the app's gRPC channels, held back while offline.
 */
public final class EconomicChannel {
    public final ChannelRegistry webSocketHub;
    public final ConnectivityMonitor connectivityMonitor;

    public EconomicChannel(ChannelRegistry webSocketHub, ConnectivityMonitor connectivityMonitor) {
        this.webSocketHub = webSocketHub;
        this.connectivityMonitor = connectivityMonitor;
    }
}
