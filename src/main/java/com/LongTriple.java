package com;

/**
 * Provides three long values.
 */
public abstract class LongTriple {
    /**
     * Subclasses supply all three values; no order or range is enforced here.
     */
    public abstract long first();
    public abstract long second();
    public abstract long third();
}
