package com;

import java.util.Collection;

/** Sizes of iterables, for capacity hints. */
public final class CollectionSizeHelper {
    private CollectionSizeHelper() {
    }

    /** The size of a collection; [defaultSize] for any other iterable. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
