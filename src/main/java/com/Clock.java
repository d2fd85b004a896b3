/*
 * Gives the current time in nanoseconds; SYSTEM scales wall-clock milliseconds, so its values move
 * in steps of 1,000,000.
 */
package com;

import java.util.concurrent.TimeUnit;

public interface Clock {
    Clock SYSTEM = new Clock() {
        @Override
        public final long nowNanos() {
            return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        }
    };

    long nowNanos();
}
