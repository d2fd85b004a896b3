/*
 * Adapts any java.util.Collection to CollectionLikeSerializer by supplying its iterator and size,
 * and passes the element serializer up to the superclass.
 */
package com;

import java.util.Iterator;

public abstract class CollectionSerializer<E, C extends java.util.Collection<? extends E>, B> extends CollectionLikeSerializer {
    @Override // com.CollectionLikeSerializer
    public final Iterator collectionIterator(Object obj) {
        // A non-Collection argument fails the cast with a ClassCastException.
        return ((java.util.Collection) obj).iterator();
    }

    @Override // com.CollectionLikeSerializer
    public final int collectionSize(Object obj) {
        return ((java.util.Collection) obj).size();
    }

    public CollectionSerializer(KSerializer element) {
        super(element);
    }
}
