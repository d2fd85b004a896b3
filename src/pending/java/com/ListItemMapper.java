/*
 * Maps a numeric index to a transformed list element: invoke reads items at that index and passes
 * the element to mapper.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemMapper implements Function1 {
    public final ItemTransform mapper;
    public final List items;

    public ListItemMapper(ItemTransform mapper, List items) {
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any Number is accepted and truncated by intValue, so 2.9 selects index 2.
        int intValue = ((Number) arg).intValue();
        return this.mapper.invoke(this.items.get(intValue));
    }
}
