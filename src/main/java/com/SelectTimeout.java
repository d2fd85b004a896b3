/*
 * Wraps one immutable long value that is set at construction.
 */
package com;

public final class SelectTimeout {
    public final long value;

    public SelectTimeout(long value) {
        this.value = value;
    }
}
