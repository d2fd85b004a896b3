/*
 * One-argument function bound to an IndexedSource and a fixed index, returning that source's value
 * for the index at a given position.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class IndexedValueLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int $index;
    public final IndexedSource $this_indexed;

    public IndexedValueLambda(IndexedSource indexedSource, int i) {
        super(1);
        $this_indexed = indexedSource;
        $index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed to long, so a fractional argument loses its
        // fraction.
        long longValue = ((Number) obj).longValue();
        return IndexedSource.valueAt($this_indexed, $index, longValue);
    }
}
