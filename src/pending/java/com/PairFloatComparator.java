/*
 * Comparator ordering pairs by the BoundingBox in their first element, by top and then by bottom
 * when tops are equal.
 */
package com;

import java.util.Comparator;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PairFloatComparator implements Comparator {
    @NotNull
    public static final PairFloatComparator INSTANCE = new PairFloatComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        // Float.compare gives NaN and negative zero a fixed place, which the < operator does not.
        int compare = Float.compare(((BoundingBox) pair.a).top, ((BoundingBox) pair2.a).top);
        if (compare != 0) {
            return compare;
        }
        return Float.compare(((BoundingBox) pair.a).bottom, ((BoundingBox) pair2.a).bottom);
    }
}
