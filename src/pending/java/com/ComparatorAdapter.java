/*
 * Adapts a two-argument CompareFunction to java.util.Comparator by converting its Number result to
 * an int. A result that is not a Number fails the cast.
 */
package com;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {

    public final CompareFunction function;

    public ComparatorAdapter(CompareFunction function) {
        super();
        this.function = function;
    }

    @Override 
    public final int compare(Object p0, Object p1) {
        return ((Number)this.function.invoke(p0, p1)).intValue();
    }
}
