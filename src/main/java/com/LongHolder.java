/*
 * Immutable holder for one long, whose value is copied from a mutable Builder at construction.
 */
package com;

public final class LongHolder {
    public final long value;

    public static final class Builder {
        public long value;

        public Builder() {
        }
    }

    public LongHolder(LongHolder.Builder builder) {
        this.value = builder.value;
    }
}
