/*
 * Stores unrecognised tag/value pairs in two parallel arrays whose first size slots are live;
 * addEntry writes both arrays at the same index after ensureCapacity makes room. The shared EMPTY
 * instance is immutable and has zero-length arrays, while createMutable and the no-arg constructor
 * start mutable with capacity 8. Equality and hashing look only at the first size entries, so
 * leftover slots past size never affect them.
 */
package com;

import java.util.Arrays;

public final class UnknownFields {
    /**
     * Shared by every caller; because mutable is false, addEntry on it throws
     * UnsupportedOperationException rather than writing into its zero-length arrays.
     */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);
    public boolean mutable;
    public int size;
    public int[] tags;
    public Object[] values;

    public UnknownFields() {
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFields(int size, int[] tags, Object[] values, boolean mutable) {
        this.size = size;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFields createMutable() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public final void addEntry(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(this.size + 1);
        int[] currentTags = this.tags;
        int i = this.size;
        currentTags[i] = tag;
        this.values[i] = value;
        this.size = i + 1;
    }

    // Grows by half the current size, with a minimum capacity of 8.
    public final void ensureCapacity(int i) {
        int[] currentTags = this.tags;
        if (i > currentTags.length) {
            int currentSize = this.size;
            // Example: size 8, capacity 8, asked for 9: i2 is 12, which is at least 9, so both
            // arrays grow to 12; a request larger than i2 is used as given.
            int i2 = currentSize + (currentSize / 2);
            if (i2 >= i) {
                i = i2;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(currentTags, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields unknownFields = (UnknownFields) obj;
        int i = this.size;
        // Different sizes are unequal at once; otherwise tags are compared before values, position
        // by position, so entry order matters.
        if (i == unknownFields.size) {
            int[] ownTags = this.tags;
            int[] otherTags = unknownFields.tags;
            for (int i2 = 0; i2 < i; i2++) {
                if (ownTags[i2] != otherTags[i2]) {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = unknownFields.values;
            int i3 = this.size;
            for (int i4 = 0; i4 < i3; i4++) {
                if (!ownValues[i4].equals(otherValues[i4])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds size, then tags, then values into one hash; an empty instance gives (527 * 31 +
        // 17) * 31 + 17 = 506991.
        int i = (this.size + 527) * 31;
        int[] currentTags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i2 = 0; i2 < this.size; i2++) {
            tagsHash = (tagsHash * 31) + currentTags[i2];
        }
        int combinedHash = (i + tagsHash) * 31;
        Object[] currentValues = this.values;
        for (int i3 = 0; i3 < this.size; i3++) {
            valuesHash = (valuesHash * 31) + currentValues[i3].hashCode();
        }
        return combinedHash + valuesHash;
    }
}
