/*
 * Closeable session contract with a ConnectionState, a session id, and add and remove methods for
 * listeners that receive ConnectionState values; NO_PERMISSION is its own state, separate from
 * DISCONNECTED.
 */
package com;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface EventSession extends Closeable {

    interface ConnectionListener {
        void onConnectionStateChanged(@NotNull ConnectionState connectionState);
    }

    enum ConnectionState {
        UNKNOWN,
        CONNECTED,
        DISCONNECTED,
        NO_PERMISSION
    }

    void addListener(@NotNull ConnectionListener connectionListener);

    @NotNull
    ConnectionState getConnectionState();

    String getSessionId();

    boolean removeListener(@NotNull ConnectionListener connectionListener);
}
