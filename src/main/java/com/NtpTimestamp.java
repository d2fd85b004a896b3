/*
 * Holds a raw 64-bit NTP timestamp, with seconds in the upper 32 bits and a binary fraction of a
 * second in the lower 32 bits. It gives that value equality, ordering, hashing and a hex text
 * form. The static toUnixMillis converts any such raw value to Unix epoch milliseconds without
 * needing an instance.
 */
package com;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public final class NtpTimestamp implements Serializable, Comparable {
    private static final long serialVersionUID = 8139806907588338737L;
    public SimpleDateFormat dateFormat;
    public final long timestamp;

    public NtpTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // Seconds with the top bit clear count from 2036-02-07, otherwise from 1900-01-01
    public static long toUnixMillis(long ntpTime) {
        long seconds = ntpTime >>> 32;
        // The low word is scaled by 1000 / 2^32 and rounded to whole milliseconds. For example, a
        // fraction of 0x80000000 gives 2147483648 * 1000 / 4294967296 = 500 ms, added to the
        // era-adjusted seconds.
        return (seconds & 0xffffffffL) * 1000L + ((seconds & 0x80000000L) == 0L ? 2085978496000L : -2208988800000L)
                + Math.round((ntpTime & 0xffffffffL) * 1000.0 / 4.294967296E09);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // The raw values are compared as signed longs, so ordering matches equals and hashCode,
        // which use the same field.
        long value = this.timestamp;
        long otherValue = ((NtpTimestamp) other).timestamp;
        if (value < otherValue) {
            return -1;
        }
        return value == otherValue ? 0 : 1;
    }

    public final boolean equals(Object other) {
        return (other instanceof NtpTimestamp) && this.timestamp == ((NtpTimestamp) other).timestamp;
    }

    public final int hashCode() {
        long value = this.timestamp;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long value = this.timestamp;
        // Seconds and fraction are each left-padded to eight hex digits around a dot; for example,
        // the raw value 0x0000000100000002 prints as 00000001.00000002.
        String secondsHex = Long.toHexString((value >>> 32) & 0xffffffffL);
        int length = secondsHex.length();
        while (length < 8) {
            sb.append('0');
            length++;
        }
        sb.append(secondsHex);
        sb.append('.');
        String fractionHex = Long.toHexString(value & 0xffffffffL);
        int fractionLength = fractionHex.length();
        for (int i = fractionLength; i < 8; i++) {
            sb.append('0');
        }
        sb.append(fractionHex);
        return sb.toString();
    }
}
