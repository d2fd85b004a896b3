package com;

/**
 * The realtime favourites channel over the app's gRPC channels.
 */
public final class FavoritesChannel {
    public final ChannelRegistry webSocketHub;

    public FavoritesChannel(ChannelRegistry webSocketHub) {
        this.webSocketHub = webSocketHub;
    }
}
