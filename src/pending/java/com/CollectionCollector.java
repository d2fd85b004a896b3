/*
 * Flow collector that appends each emitted value to the given collection and returns at once
 * without suspending.
 */
package com;

import java.util.Collection;

import kotlin.Unit;

public final class CollectionCollector<T> implements FlowCollector {
    public final Collection collection;

    public CollectionCollector(Collection collection) {
        this.collection = collection;
    }

    @Override // com.FlowCollector
    public final Object emit(Object t, Continuation continuation) {
        // Duplicates are kept or dropped by the collection's own add rules.
        this.collection.add(t);
        return Unit.INSTANCE;
    }
}
