/*
 * Pairs a source with a list of indices into it, checks them on construction, and compares and
 * hashes both by value.
 */
package com;

import java.util.Collections;
import java.util.List;

public final class IndexSelection {

    public final ItemKey source;
    public final ImmutableList3<Integer> indices;

    static {
        MediaUtil.toKeyString(0);
        MediaUtil.toKeyString(1);
    }

    public IndexSelection(ItemKey source, List<Integer> indices) {
        // Only the minimum and maximum are checked, so duplicates and any order are allowed and an
        // empty list always passes. With source.size 3, [2, 0, 2] is accepted while [3] or [-1]
        // throws.
        if (!indices.isEmpty() && (Collections.min(indices).intValue() < 0 || Collections.max(indices).intValue() >= source.size)) {
            throw new IndexOutOfBoundsException();
        }
        this.source = source;
        this.indices = ImmutableList3.copyOf(indices);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && IndexSelection.class == o.getClass()) {
            IndexSelection other = (IndexSelection) o;
            if (source.equals(other.source) && indices.equals(other.indices)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = source.hashCode();
        return indices.hashCode() * 31 + hash;
    }
}
