/*
 * Sizing helpers and shared constants for OpenHashMap capacities and growth.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MapHashing {

    @NotNull
    public static final long[] hashSeeds = {-9187201950435737345L, -1L};

    @NotNull
    public static final OpenHashMap EMPTY_MAP = new OpenHashMap<>(0);

    public static final int loadThreshold(int i) {
        // e.g. 15 gives 15 - 1 = 14; a capacity of 7 is special-cased to 6 instead of 7.
        return i == 7 ? 6 : i - (i / 8);
    }

    @NotNull
    public static final <K, V> OpenHashMap<K, V> newMap() {
        return new OpenHashMap<>(null);
    }

    public static final int nextCapacity(int i) {
        // 0 gives 6; otherwise 2i + 1, e.g. 7 gives 15.
        return i == 0 ? 6 : (i * 2) + 1;
    }

    public static final int smearRightMask(int i) {
        // Sets every bit up to i's highest set bit, e.g. 5 gives 7; zero or negative gives 0.
        return i > 0 ? (-1) >>> Integer.numberOfLeadingZeros(i) : 0;
    }

    public static final int expandedCapacity(int i) {
        // Adds (i - 1) / 7, e.g. 15 gives 17; 7 is special-cased to 8.
        return i == 7 ? 8 : (i - 1) / 7 + i;
    }
}
