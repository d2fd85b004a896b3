/*
 * Wraps a single long timestamp as an immutable TimedValue.
 */
package com;

public final class TimeValue2 implements TimedValue {
    public final long timestamp;

    public TimeValue2(long j) {
        this.timestamp = j;
    }
}
