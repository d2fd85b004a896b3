/*
 * Immutable Route that carries one Long value, which may be null.
 */
package com;

public final class LongHolder2 implements Route {
    public final Long value;

    public LongHolder2(Long value) {
        this.value = value;
    }

    public final Long getValue() {
        return value;
    }
}
