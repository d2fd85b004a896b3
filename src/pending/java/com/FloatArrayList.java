/*
 * Growable list of primitive floats backed by an array plus a separate size count, boxing only at
 * the List boundary. Each mutating method calls f() first, and most structural changes bump
 * modCount. addAll and equals take fast paths for another FloatArrayList and hand other
 * collections to the base class.
 */
package com;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends nw3 implements RandomAccess, Ty3 {
    /**
     * Backing storage; its length is the capacity, and only indexes below size hold elements.
     */
    public float[] array;
    public int size;

    public FloatArrayList(float[] array, int size, boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        f();
        // Unlike checkIndex, an index equal to size is allowed here and means append.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(wk0.c(i, this.size, "Index:", ", Size:"));
        }
        int i2 = this.size;
        float[] elements = this.array;
        // With spare capacity the tail shifts right in place: size 3 and length 10, inserting at 1
        // moves elements 1..2 to 2..3.
        if (i2 < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, i2 - i);
        } else {
            // With a full array, the head and tail are copied into a larger array, leaving slot i
            // open.
            float[] grown = new float[BD.d(i2, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.size - i);
            this.array = grown;
        }
        this.array[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        f();
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow of the combined size before any growth.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] elements = this.array;
        if (i3 > elements.length) {
            // Grows to exactly the combined size, with no extra headroom.
            this.array = Arrays.copyOf(elements, i3);
        }
        // For self-addition the other size is read before size is updated, so the contents are
        // duplicated once.
        System.arraycopy(floatArrayList.array, 0, this.array, this.size, floatArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        int i = this.size;
        if (i != floatArrayList.size) {
            return false;
        }
        float[] otherElements = floatArrayList.array;
        for (int i2 = 0; i2 < i; i2++) {
            // Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, in line with
            // hashCode.
            if (Float.floatToIntBits(this.array[i2]) != Float.floatToIntBits(otherElements[i2])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends an unboxed float, growing only when size equals capacity.
     */
    public final void addFloat(float f) {
        f();
        int i = this.size;
        float[] elements = this.array;
        if (i == elements.length) {
            float[] grown = new float[BD.d(i, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, i);
            this.array = grown;
        }
        float[] target = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        target[i2] = f;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.array[i]);
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(wk0.c(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses == rather than bit patterns: a NaN is never found, and 0.0f matches -0.0f.
            if (this.array[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final xx3 m(int i) {
        // Returns a mutable copy with capacity i; i below size would drop elements, so it throws
        // IllegalArgumentException.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.array, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int i) {
        f();
        checkIndex(i);
        float[] elements = this.array;
        float f = elements[i];
        int i2 = this.size;
        // No shift is needed when the last element is removed.
        if (i < i2 - 1) {
            System.arraycopy(elements, i + 1, elements, i, i2 - i - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        f();
        // Example: size 5, removing [1,3) moves elements 3..4 to 1..2, and size becomes 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] elements = this.array;
        System.arraycopy(elements, i2, elements, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Replaces in place and returns the old value; modCount stays unchanged because this is
        // not structural.
        float floatValue = ((Float) obj).floatValue();
        f();
        checkIndex(i);
        float[] elements = this.array;
        float f = elements[i];
        elements[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public FloatArrayList() {
        // Starts empty and mutable, with capacity 10.
        this(new float[10], 0, true);
    }

    static {
        new FloatArrayList(new float[0], 0, false);
    }
}
