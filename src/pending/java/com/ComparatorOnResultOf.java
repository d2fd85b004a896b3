/*
 * Orders values by first mapping each one through function and then comparing the mapped results
 * with ordering, so compare(a, b) equals ordering.compare(function(a), function(b)). Equality,
 * hash and toString all depend on the same two parts, so instances built from equal parts are
 * equal.
 */
package com;

import java.io.Serializable;
import java.util.Arrays;

public final class ComparatorOnResultOf<F, T> extends AbstractOrdering<F> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Mapper<F, ? extends T> function;
    public final AbstractOrdering<T> ordering;

    public ComparatorOnResultOf(Mapper<F, ? extends T> function, AbstractOrdering<T> ordering) {
        this.function = function;
        // getClass() throws NullPointerException for a null ordering at construction; function
        // gets no such check.
        ordering.getClass();
        this.ordering = ordering;
    }

    @Override // java.util.Comparator
    public final int compare(F left, F right) {
        return this.ordering.compare(this.function.apply(left), this.function.apply(right));
    }

    @Override // java.util.Comparator
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ComparatorOnResultOf)) {
            return false;
        }
        ComparatorOnResultOf comparatorOnResultOf = (ComparatorOnResultOf) other;
        return this.function.equals(comparatorOnResultOf.function) && this.ordering.equals(comparatorOnResultOf.ordering);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.function, this.ordering});
    }

    public final String toString() {
        return this.ordering + ".onResultOf(" + this.function + ")";
    }
}
