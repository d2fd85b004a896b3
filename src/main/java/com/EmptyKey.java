/*
 * Stateless key type: every instance equals every other, and all share hash code 1.
 */
package com;

public final class EmptyKey {
    public EmptyKey() {}

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyKey;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    public EmptyKey(int i) {}
}
