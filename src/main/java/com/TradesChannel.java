package com;

/**
 * The realtime trades channel over the app's gRPC channels, with the config it reads its settings from.
 */
public final class TradesChannel {
    public final ChannelRegistry webSocketHub;
    public final ConfigReader configReader;

    public TradesChannel(ChannelRegistry webSocketHub, ConfigReader configReader) {
        this.webSocketHub = webSocketHub;
        this.configReader = configReader;
    }
}
