/*
 * Function that takes a number, uses it as an index into the held list, reads that element and
 * always returns null.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemAccessor implements Function1 {
    public final List itemsList;

    public ItemAccessor(List list) {
        itemsList = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        itemsList.get(intValue);
        return null;
    }
}
