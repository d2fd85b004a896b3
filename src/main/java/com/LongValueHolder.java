/*
 * Wraps a single immutable long as an AccountsActionScope value.
 */
package com;

public final class LongValueHolder implements AccountsActionScope {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }
}
