/*
 * Keeps long keys in ascending order in one array, with a parallel array of values; the first size
 * slots are in use. indexOfKey binary-searches those slots. withKeyValue builds a new map instead
 * of changing this one, copying only pairs whose value is non-null and adding the new pair in
 * sorted position.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LongKeyedArrayMap {
    public final int size;
    @NotNull
    public final long[] keys;
    @NotNull
    public final Object[] values;

    public LongKeyedArrayMap(int i, @NotNull long[] jArr, @NotNull Object[] objArr) {
        this.size = i;
        this.keys = jArr;
        this.values = objArr;
    }

    /**
     * Returns the key's index, or minus one minus the insertion point when the key is absent, and
     * it needs the keys to be sorted. Example: keys [3, 7, 10], find 8: mid 1 (7) moves low to 2,
     * then mid 2 (10) moves high to 1, so the result is -(2+1) = -3.
     */
    public final int indexOfKey(long j) {
        int i = this.size;
        int i2 = i - 1;
        int i3 = -1;
        if (i2 == -1) {
            return -1;
        }
        long[] jArr = this.keys;
        int i4;
        if (i2 != 0) {
            int i5 = 0;
            while (i5 <= i2) {
                i4 = (i5 + i2) >>> 1;
                long j2 = jArr[i4] - j;
                if (j2 < 0) {
                    i5 = i4 + 1;
                } else if (j2 <= 0) {
                    return i4;
                } else {
                    i2 = i4 - 1;
                }
            }
            return -(i5 + 1);
        }
        // A single key is compared directly: equal gives 0, a smaller stored key gives -2 (insert
        // at 1), and a larger one gives -1 (insert at 0).
        long j3 = jArr[0];
        if (j3 == j) {
            return 0;
        }
        if (j3 < j) {
            i3 = -2;
        }
        return i3;
    }

    /**
     * The result holds every live (non-null) value counted over the whole values array, plus the
     * new pair. Example: keys [2, 5, 9], values [a, null, c], insert 6: 2 is copied, 5 is skipped,
     * 9 > 6 places 6 at index 1, then 9 follows, giving [2, 6, 9].
     */
    @NotNull
    public final LongKeyedArrayMap withKeyValue(long j, Object obj) {
        Object[] objArr = this.values;
        int i = 0;
        int count = 0;
        for (Object value : objArr) {
            if (value != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int src = 0;
            long[] keys;
            int size;
            while (true) {
                keys = this.keys;
                size = this.size;
                if (i >= newSize || src >= size) {
                    break;
                }
                long j2 = keys[src];
                Object obj2 = objArr[src];
                if (j2 > j) {
                    newKeys[i] = j;
                    newValues[i] = obj;
                    i++;
                    break;
                }
                if (obj2 != null) {
                    newKeys[i] = j2;
                    newValues[i] = obj2;
                    i++;
                }
                src++;
            }
            // If no larger key was met, every live pair is already copied, so the new pair goes
            // last at index count.
            if (src == size) {
                newKeys[count] = j;
                newValues[count] = obj;
            } else {
                while (i < newSize) {
                    long j3 = keys[src];
                    Object obj3 = objArr[src];
                    if (obj3 != null) {
                        newKeys[i] = j3;
                        newValues[i] = obj3;
                        i++;
                    }
                    src++;
                }
            }
        } else {
            newKeys[0] = j;
            newValues[0] = obj;
        }
        return new LongKeyedArrayMap(newSize, newKeys, newValues);
    }
}
