package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function that turns a numeric argument into the ListItem at that index of the stored list.
 */
public final class ItemLookup implements Function1 {
    public final List owner;

    public ItemLookup(ItemSource source, List dialogTextStyle) {
        this.owner = dialogTextStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; an index outside the list fails in List.get.
        int intValue = ((Number) obj).intValue();
        return (ListItem) this.owner.get(intValue);
    }
}
