/*
 * Turns raw 33-bit tick values (90000 per second) into microsecond timestamps shifted onto a
 * chosen base. unwrapPts and wrapPts first extend the raw value across wraparound using the last
 * value seen. They then convert ticks to microseconds and pass the result to mapTimestamp, which
 * fixes the offset on first use and records lastPts for the next call. reset sets the base and
 * clears the offset and history. Every method locks the instance, and the call that sets the
 * offset wakes any threads waiting on it.
 */
package com;

public final class PtsTimestampClock {
    public long lastPts;
    public long lastTimestamp;
    public final ThreadLocal<Long> threadLocalSingleThreadTimestamp = new ThreadLocal<>();
    public long offset;

    public PtsTimestampClock(long j) {
        reset(j);
    }

    public final synchronized long getBaseTimestamp() {
        long j = this.lastTimestamp;
        // Long.MAX_VALUE and the value one below it are special bases, so neither is reported;
        // callers get the unset marker instead.
        if (j != Long.MAX_VALUE && j != 9223372036854775806L) {
            return j;
        }
        return -9223372036854775807L;
    }

    public final synchronized void reset(long j) {
        this.lastTimestamp = j;
        // A base of Long.MAX_VALUE fixes the offset at zero so timestamps pass straight through.
        // Any other base leaves the offset unset until the first mapTimestamp.
        this.offset = j == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastPts = -9223372036854775807L;
    }

    public final synchronized long unwrapPts(long j) {
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long j2 = this.lastPts;
        if (j2 != -9223372036854775807L) {
            // The last microsecond value is converted back to ticks. j4 is the 2^33 window it
            // falls in, rounded to the nearest window by adding half a window (4294967296).
            long j3 = j2 * 90000 / 1000000;
            long j4 = (j3 + 4294967296L) / 8589934592L;
            // j5 puts the raw value in the window below, and j puts it in the last value's window.
            long j5 = ((j4 - 1) * 8589934592L) + j;
            j += j4 * 8589934592L;
            // Pick the 33-bit wrap candidate closest to the last seen value.
            if (Math.abs(j5 - j3) < Math.abs(j - j3)) {
                j = j5;
            }
        }
        return mapTimestamp((j * 1000000) / 90000);
    }

    public final synchronized long wrapPts(long j) {
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long j2 = this.lastPts;
        if (j2 != -9223372036854775807L) {
            // Unlike unwrapPts, this floors to the window holding the last value and only moves
            // forward. The raw value stays in that window if it is not behind the last value;
            // otherwise it goes to the next window.
            long j3 = (j2 * 90000) / 1000000;
            long j4 = j3 / 8589934592L;
            long j5 = (j4 * 8589934592L) + j;
            j += (j4 + 1) * 8589934592L;
            if (j5 >= j3) {
                j = j5;
            }
        }
        return mapTimestamp((j * 1000000) / 90000);
    }

    public final long mapTimestamp(long j) {
        synchronized (this) {
            if (j == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            // The first mapped value after reset sets the offset so that it lands on the base.
            // With base 1000 and first value 400 the offset is 600, so a later value of 900 maps
            // to 1500.
            if (this.offset == -9223372036854775807L) {
                long j3 = this.lastTimestamp;
                // This base value means the base comes from the calling thread's stored timestamp.
                if (j3 == 9223372036854775806L) {
                    j3 = this.threadLocalSingleThreadTimestamp.get();
                }
                this.offset = j3 - j;
                notifyAll();
            }
            this.lastPts = j;
            return j + this.offset;
        }
    }
}
