/*
 * Supplies a Compose lazy layout with a single interval of items that shares one key function and
 * one item content lambda.
 */
package com;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ComposeLazyItemsProvider extends LazyLayoutIntervalContent<ItemInterval> {

    @NotNull
    public final QuadFunction<ItemScope, Integer, Composer, Integer, Unit> itemContent;
    public final Function1<Integer, Object> itemKeyFunction;

    @NotNull
    public final ItemIntervalList intervals;

    public ComposeLazyItemsProvider(@NotNull QuadFunction<? super ItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> function4, Function1<? super Integer, ? extends Object> function1, int i) {
        super();
        this.itemContent = (QuadFunction<ItemScope, Integer, Composer, Integer, Unit>) function4;
        this.itemKeyFunction = (Function1<Integer, Object>) function1;
        // The interval list is built once here, and every getIntervals call returns that same
        // instance. The key function and content are kept in the fields and also passed into the
        // one ItemInterval added with i.
        ItemIntervalList intervalList = new ItemIntervalList();
        intervalList.addInterval(i, new ItemInterval(function1, function4));
        this.intervals = intervalList;
    }

    @Override
    @NotNull
    public final ItemIntervalList getIntervals() {
        return this.intervals;
    }
}
