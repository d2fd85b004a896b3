/*
 * An immutable state value that wraps a single boolean fixed at construction.
 */
package com;

public final class BooleanHolder implements StateValue {
    public final boolean value;

    public BooleanHolder(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }
}
