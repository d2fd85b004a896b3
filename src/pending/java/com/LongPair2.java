/*
 * Holds two long values as a RangeSpec and never changes them.
 */
package com;

public final class LongPair2 implements RangeSpec {
    public final long first;
    public final long second;

    public LongPair2(long j, long j2) {
        this.first = j;
        this.second = j2;
    }
}
