package com;

/**
 * The realtime economic-calendar channel over the app's gRPC channels, held back while offline:
 * the graph's name (AppComponent case 141) of the first commit's EconomicCalendarStreams.
 */
public final class EconomicChannel extends EconomicCalendarStreams {
    public final ChannelRegistry webSocketHub;
    public final ConnectivityMonitor connectivityMonitor;

    public EconomicChannel(ChannelRegistry webSocketHub, ConnectivityMonitor connectivityMonitor) {
        super(webSocketHub, connectivityMonitor);
        this.webSocketHub = webSocketHub;
        this.connectivityMonitor = connectivityMonitor;
    }
}
