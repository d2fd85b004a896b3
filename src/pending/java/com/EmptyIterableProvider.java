/*
 * Iterable whose iterator is always the shared NoElementIterator instance.
 */
package com;

import java.util.Iterator;

public final class EmptyIterableProvider implements Iterable {

    @Override
    public final Iterator iterator() {
        return NoElementIterator.INSTANCE;
    }
}
