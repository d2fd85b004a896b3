/*
 * Turns a numeric argument into an int index, calls get on the held list (which throws for an
 * index outside it) and returns null.
 */
package com;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListGetFunction implements Function1 {
    public final ArrayList list;

    public ListGetFunction(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.list.get(index);
        return null;
    }
}
