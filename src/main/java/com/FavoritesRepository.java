/*
 * Keeps the connectivity monitor and favourites channel given to its constructor in public final
 * fields, set once and never replaced.
 */
package com;

/**
 * The user's favourite instruments, over the favourites channel.
 */
public final class FavoritesRepository {
    public final ConnectivityMonitor connectivityMonitor;
    public final FavoritesChannel favoritesChannel;

    public FavoritesRepository(ConnectivityMonitor connectivityMonitor, FavoritesChannel favoritesChannel) {
        this.connectivityMonitor = connectivityMonitor;
        this.favoritesChannel = favoritesChannel;
    }
}
