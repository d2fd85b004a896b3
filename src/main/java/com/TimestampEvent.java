/*
 * A FundsAction that carries a single long timestamp, stored unchanged.
 */
package com;

public final class TimestampEvent implements FundsAction {

    public final long timestamp;

    public TimestampEvent(long j) {
        this.timestamp = j;
    }
}
