package com;

/** Compares two nullable longs; null comes first. */
public final class NullableLongComparator {
    private NullableLongComparator() {
    }

    public static int compare(Long a, Long b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
