/*
 * Stores two long values in final fields that are fixed at construction.
 */
package com;

/**
 * Holds two long values.
 */
public final class LongPair3 {
    public final long first;
    public final long second;
    public LongPair3(final long longValue1, final long longValue2) {
        first = longValue1;
        second = longValue2;
    }
}
