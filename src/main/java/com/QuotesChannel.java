package com;

/**
 * The realtime quotes channel over the app's gRPC channels.
 */
public final class QuotesChannel {
    public final ChannelRegistry webSocketHub;

    public QuotesChannel(ChannelRegistry webSocketHub) {
        this.webSocketHub = webSocketHub;
    }
}
