/*
 * A Runnable that ends a reconnect backoff early. It acts only while the owning connection is in
 * TRANSIENT_FAILURE. In that state it cancels any scheduled reconnect and clears the backoff
 * policy. It then logs, moves the state to CONNECTING and starts a new connection attempt at once.
 */
package com;

public final class BackoffReconnectTask implements Runnable {
    public final ReconnectingConnection owner;

    public BackoffReconnectTask(ReconnectingConnection reconnectingConnection) {
        this.owner = reconnectingConnection;
    }

    @Override
    public final void run() {
        // In any other state the connection has already moved on, so the task does nothing.
        if (this.owner.stateInfo.state != ConnectionState.TRANSIENT_FAILURE) {
            return;
        }
        ReconnectingConnection reconnectingConnection = owner;
        // Throws unless called inside the connection's sync context, which guards reconnectTask
        // and the state below.
        reconnectingConnection.syncContext.throwIfNotInContext();
        TaskScheduler.ScheduledHandle reconnectTask = reconnectingConnection.reconnectTask;
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectingConnection.reconnectTask = null;
            // The pending reconnect and its policy are cleared together only when a reconnect was
            // scheduled.
            reconnectingConnection.reconnectPolicy = null;
        }
        owner.channelLogger.log(ChannelLog.Level.INFO, "CONNECTING; backoff interrupted");
        // The state changes to CONNECTING before startConnecting runs.
        ReconnectingConnection.setState(owner, ConnectionState.CONNECTING);
        ReconnectingConnection.startConnecting(owner);
    }
}
