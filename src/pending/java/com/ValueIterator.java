/*
 * Adapts an iterator over Map.Entry objects into an iterator over their values, through the
 * TransformingIterator hook.
 */
package com;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends TransformingIterator {
    public ValueIterator(Iterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public final Object extractValue(Object previousElement) {
        // Every element must be a Map.Entry, or this throws ClassCastException.
        return ((Map.Entry) previousElement).getValue();
    }
}
