package com;

/**
 * An immutable wrapper around one long value.
 */
public final class LongHolder4 {
    public final long value;

    public LongHolder4(long value) {
        this.value = value;
    }
}
