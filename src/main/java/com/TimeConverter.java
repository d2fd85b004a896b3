/*
 * Declares two conversions of a timeUs value, to nanos and to millis.
 */
package com;

public interface TimeConverter {
    long toNanos(long timeUs);

    long toMillis(long timeUs);
}
