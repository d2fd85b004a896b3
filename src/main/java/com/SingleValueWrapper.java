/*
 * Thin subclass that passes its one value straight to the KeyedEntry constructor.
 */
package com;

public final class SingleValueWrapper extends KeyedEntry {
    public SingleValueWrapper(Object obj) {
        super(obj);
    }
}
