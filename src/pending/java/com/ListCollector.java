/*
 * Collection builder that starts each collection as a new, empty ArrayList and passes the element
 * serializer to its base.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;

public final class ListCollector extends CollectionBuilderBase<Collection<Object>, Object> {
    public ListCollector(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Collection<Object> createCollection() {
        return new ArrayList<>();
    }
}
