/*
 * Immutable wrapper around one long value that is fixed when constructed.
 */
package com;

public final class ValueHolder3 {
    public final long value;

    public ValueHolder3(long value) {
        this.value = value;
    }
}
