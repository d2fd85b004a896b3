/*
 * Immutable box for one int whose equality and hash come from that int alone, and the hash is the
 * value itself.
 */
package com;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(final int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        // A null argument fails this instanceof test and returns false.
        if (!(o instanceof IntValueHolder)) {
            return false;
        }
        final boolean b = this.value == ((IntValueHolder)o).value;
        return b;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
