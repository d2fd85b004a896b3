/*
 * Function that takes a Number index, reads that element of the wrapped list and returns null; an
 * out-of-range index still throws.
 */
package com;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementGetter implements Function1 {

    public final List $itemProvider;

    public ListElementGetter(List list) {
        this.$itemProvider = list;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$itemProvider.get(((Number) obj).intValue());
        return null;
    }
}
