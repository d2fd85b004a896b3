/*
 * Queue task that, when run, removes one entry from its connection's pending requests.
 */
package com;

import kotlin.Unit;

public final class DelayedRemovalTask extends QueueTask {
    public final StreamConnection owner;
    public final int index;

    public DelayedRemovalTask(String str, StreamConnection connection, int i, int i2) {
        super(str, true);
        this.owner = connection;
        this.index = i;
    }

    @Override
    public final long removeIndex() {
        // getClass on pushObserver throws NullPointerException if it is null, before any removal
        // happens.
        this.owner.pushObserver.getClass();
        // The removal holds the connection's monitor, so it does not interleave with other code
        // synchronized on the connection.
        synchronized (this.owner) {
            this.owner.pendingRequests.remove(this.index);
            Unit unit = Unit.INSTANCE;
        }
        return -1L;
    }
}
