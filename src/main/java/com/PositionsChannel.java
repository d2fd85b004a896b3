package com;

/**
 * The realtime positions channel over the app's gRPC channels.
 */
public final class PositionsChannel {
    public final ChannelRegistry webSocketHub;

    public PositionsChannel(ChannelRegistry webSocketHub) {
        this.webSocketHub = webSocketHub;
    }
}
