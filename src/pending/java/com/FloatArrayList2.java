/*
 * Stores floats unboxed in a growable array plus a size, and exposes them through the boxed List
 * API of ProtoListBase; only indexes below size hold live values. Mutators call ensureIsMutable
 * first. Inserts and removals bump modCount, but set does not. equals and hashCode compare bit
 * patterns, while indexOf and contains compare with ==.
 */
package com;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList2 extends ProtoListBase implements RandomAccess, Marker15 {
    public static final float[] EMPTY = new float[0];
    /**
     * Backing array, used as given by the constructor rather than copied; slots at and past size
     * are spare capacity.
     */
    public float[] data;
    public int size;

    static {
        new FloatArrayList2(EMPTY, 0, false);
    }

    /**
     * Starts on the shared zero-length EMPTY array, so the first insert always allocates.
     */
    public FloatArrayList2() {
        this(EMPTY, 0, true);
    }

    public final void appendFloat(float f) {
        ensureIsMutable();
        int i = this.size;
        // A full array is replaced by a larger copy of the live prefix, with the new capacity
        // taken from ArrayGrowth.newCapacity.
        if (i == this.data.length) {
            float[] grown = new float[ArrayGrowth.newCapacity(this.data.length, 3, 2, 1, 10)];
            System.arraycopy(this.data, 0, grown, 0, this.size);
            this.data = grown;
        }
        float[] array = this.data;
        int i2 = this.size;
        this.size = i2 + 1;
        array[i2] = f;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(IdEncoder.buildMessage(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean add(Object obj) {
        appendFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(IdEncoder.buildMessage(i, this.size, "Index:", ", Size:"));
        }
        float[] array = this.data;
        // With room, elements from i onward shift right by one in place. Otherwise the two halves
        // are copied around a gap at i: with size 3 full and an insert at 1, slot 0 stays and old
        // slots 1 and 2 move to 2 and 3.
        if (this.size < array.length) {
            System.arraycopy(array, i, array, i + 1, this.size - i);
        } else {
            float[] grown = new float[ArrayGrowth.newCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(this.data, 0, grown, 0, i);
            System.arraycopy(this.data, i, grown, i + 1, this.size - i);
            this.data = grown;
        }
        this.data[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = CharsetHolder.DEFAULT_CHARSET;
        // getClass makes a null collection throw NullPointerException here.
        collection.getClass();
        if (!(collection instanceof FloatArrayList2)) {
            return super.addAll(collection);
        }
        FloatArrayList2 floatArrayList = (FloatArrayList2) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Throws OutOfMemoryError if the combined size would pass Integer.MAX_VALUE; otherwise the
        // array grows to exactly the combined size.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] array = this.data;
        if (i3 > array.length) {
            this.data = Arrays.copyOf(array, i3);
        }
        System.arraycopy(floatArrayList.data, 0, this.data, this.size, floatArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList2)) {
            return super.equals(obj);
        }
        FloatArrayList2 floatArrayList = (FloatArrayList2) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] other = floatArrayList.data;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal NaN and keeps 0.0f and -0.0f apart, which matches
            // hashCode.
            if (Float.floatToIntBits(this.data[i]) != Float.floatToIntBits(other[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.data[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // For example, a list holding just 1.0f hashes to 31 + 1065353216 = 1065353247.
            i = (i * 31) + Float.floatToIntBits(this.data[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Unlike equals, == never matches NaN and treats -0.0f as equal to 0.0f.
            if (this.data[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final RuleList copyWithCapacity(int i) {
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        // The requested capacity must cover size; a capacity of 0 reuses EMPTY, and the copy is
        // always mutable.
        return new FloatArrayList2(i == 0 ? EMPTY : Arrays.copyOf(this.data, i), this.size, true);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        float[] array = this.data;
        float f = array[i];
        if (i < this.size - 1) {
            // Removing the last element needs no shift; the freed slot keeps its old value but
            // lies past size.
            System.arraycopy(array, i + 1, array, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] array = this.data;
        // Only toIndex < fromIndex is rejected here. For example, with size 5, removeRange(1, 3)
        // moves slots 3 and 4 down to 1 and 2 and leaves size 3.
        System.arraycopy(array, i2, array, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        checkIndex(i);
        float[] array = this.data;
        float f = array[i];
        array[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public FloatArrayList2(float[] array, int i, boolean z) {
        super(z);
        this.data = array;
        this.size = i;
    }
}
