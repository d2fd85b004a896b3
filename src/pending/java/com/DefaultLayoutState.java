/*
 * LongCaster subclass whose only behavior is calling the parent constructor with 0.
 */
package com;

public final class DefaultLayoutState extends LongCaster {
    public DefaultLayoutState() {
        super(0);
    }
}
