/*
 * Restarts a managed subchannel's connection once its backoff delay ends.
 */
package com;

public final class ReconnectRunnable implements Runnable {
    public final ManagedSubchannel subchannel;

    public ReconnectRunnable(ManagedSubchannel subchannel) {
        this.subchannel = subchannel;
    }

    @Override
    public final void run() {
        // The stored task is cleared first so the subchannel no longer points at this finished
        // run, and the state moves to CONNECTING before the new transport starts.
        this.subchannel.reconnectTask = null;
        this.subchannel.channelLogger.log(ChannelEventLogger.Level.INFO, "CONNECTING after backoff");
        ManagedSubchannel.gotoNonErrorState(this.subchannel, LoadState3.CONNECTING);
        ManagedSubchannel.startNewTransport(this.subchannel);
    }
}
