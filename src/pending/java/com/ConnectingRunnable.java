/*
 * Starts a connection only if the manager is still IDLE: it logs the request, moves the state to
 * CONNECTING and then connects.
 */
package com;

public final class ConnectingRunnable implements Runnable {
    public final ConnectionManager manager;

    public ConnectingRunnable(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ConnectionManager manager = this.manager;
        // Any state other than IDLE makes the run do nothing, so a repeated post starts at most
        // one attempt.
        if (manager.stateHolder.state == LoadState3.IDLE) {
            manager.logger.log(ConnectionLogger.LogLevel.INFO, "CONNECTING as requested");
            // The state is set before connect, so it already reads CONNECTING while the attempt
            // runs.
            ConnectionManager.setState(manager, LoadState3.CONNECTING);
            ConnectionManager.connect(manager);
        }
    }
}
