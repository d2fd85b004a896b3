/*
 * Maps an index to an item. It unboxes the numeric argument, takes the item at that position in
 * the stored list and returns the mapper's result for that item.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final ListBuilder2 mapper;
    public final List items;

    public IndexedItemMapper(ListBuilder2 listBuilder2, List list) {
        this.mapper = listBuilder2;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        return this.mapper.invoke(this.items.get(intValue));
    }
}
