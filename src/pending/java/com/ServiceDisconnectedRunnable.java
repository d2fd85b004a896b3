/*
 * Runnable that, when run, logs "Service disconnected" through the given ConnectionLogger and does
 * nothing else.
 */
package com;

public final class ServiceDisconnectedRunnable implements Runnable {
    public final ConnectionLogger logger;

    public ServiceDisconnectedRunnable(ConnectionLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void run() {
        this.logger.log("Service disconnected");
    }
}
