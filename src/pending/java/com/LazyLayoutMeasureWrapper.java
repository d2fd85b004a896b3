/*
 * Measure scope that forwards density, unit conversion, layout and look-ahead queries to a wrapped
 * subcompose scope. It adds per-index item measurement. The item provider is obtained once, at
 * construction, from the cache's provider function. measureItem subcomposes an item's content
 * under the provider's key for that index and stores the resulting measurables. Later calls for
 * the same index return the stored list without composing again.
 */
package com;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LazyLayoutMeasureWrapper implements androidx.compose.ui.layout.MeasureScope {
    @NotNull
    public final LazyItemsCache itemProviderFactory;
    @NotNull
    public final androidx.compose.foundation.lazy.layout.c itemProvider;
    @NotNull
    public final SubcomposeScope measureScope;
    /**
     * Keyed by item index. Nothing in this class removes entries, so each index is composed at
     * most once per wrapper.
     */
    @NotNull
    public final IntKeyMap<List<MeasurableItem>> measuredItemsCache;

    public LazyLayoutMeasureWrapper(@NotNull LazyItemsCache itemProviderFactory, @NotNull SubcomposeScope measureScope) {
        this.itemProviderFactory = itemProviderFactory;
        this.measureScope = measureScope;
        // Fetched once, so provider changes made after construction are not seen by this instance.
        this.itemProvider = (androidx.compose.foundation.lazy.layout.c) itemProviderFactory.itemProvider.invoke();
        IntMapSupport.init();
        this.measuredItemsCache = new IntKeyMap<>();
    }

    @Override
    public final float C0(long j) {
        return this.measureScope.C0(j);
    }

    @Override
    public final long D1(long j) {
        return this.measureScope.D1(j);
    }

    @Override
    public final long K(float f) {
        return this.measureScope.K(f);
    }

    @Override
    public final long L(long j) {
        return this.measureScope.L(j);
    }

    @Override
    @NotNull
    public final MeasureResult R0(int i, int i2, @NotNull Map<IntegerCombiner, Integer> map, @NotNull Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> function1) {
        return this.measureScope.R0(i, i2, map, function1);
    }

    @Override
    public final float T(long j) {
        return this.measureScope.T(j);
    }

    @NotNull
    public final List<MeasurableItem> measureItem(int index) {
        IntKeyMap<List<MeasurableItem>> cache = this.measuredItemsCache;
        List<MeasurableItem> list = cache.get(index);
        // A hit returns the same list instance that the first call stored.
        if (list != null) {
            return list;
        }
        // Compose the item's content once and remember the measurables for this index.
        androidx.compose.foundation.lazy.layout.c itemProvider = this.itemProvider;
        Object key = itemProvider.g(index);
        List<MeasurableItem> measured = this.measureScope.I(key, this.itemProviderFactory.contentFor(index, key, itemProvider.e(index)));
        cache.put(index, measured);
        return measured;
    }

    @Override
    public final long f0(int i) {
        return this.measureScope.f0(i);
    }

    @Override
    public final long g0(float f) {
        return this.measureScope.g0(f);
    }

    @Override
    public final float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override
    @NotNull
    public final LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public final float i1(int i) {
        return this.measureScope.i1(i);
    }

    @Override
    public final float j1(float f) {
        return this.measureScope.j1(f);
    }

    @Override
    public final boolean isLookingAhead() {
        // This is the only forwarder whose name differs from the scope method it calls.
        return this.measureScope.m0();
    }

    @Override
    public final float m1() {
        return this.measureScope.m1();
    }

    @Override
    public final float o1(float f) {
        return this.measureScope.o1(f);
    }

    @Override
    @NotNull
    public final MeasureResult s1(int i, int i2, @NotNull Map<IntegerCombiner, Integer> map, Function1<? super ModifierHost, Unit> function1, @NotNull Function1<? super androidx.compose.ui.layout.Placeable.PlacementScope, Unit> function12) {
        return this.measureScope.s1(i, i2, map, function1, function12);
    }

    @Override
    public final int x0(float f) {
        return this.measureScope.x0(f);
    }
}
