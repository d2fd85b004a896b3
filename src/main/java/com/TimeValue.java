/*
 * Wraps one immutable long nanosecond value, set in the constructor.
 */
package com;

public final class TimeValue {
    public final long nanos;

    public TimeValue(long nanos) {
        this.nanos = nanos;
    }
}
