/*
 * Map from int keys to objects, kept as two parallel arrays sorted by key and searched by binary
 * search. Slots holding DecimalParser.DELETED count as absent for get and can be reused by put.
 * When checkForMutation is set, DecimalParser.compact runs before size, keyAt and valueAt, and
 * before the arrays grow. put inserts at the sorted position, while append is a fast path for keys
 * above the current largest. Both grow the arrays to the next capacity of the form (2^k - 12) / 4.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class SparseObjectArray<E> implements Cloneable {
    public int count;
    public int[] keys;
    public Object[] values;
    public boolean checkForMutation = false;

    public SparseObjectArray() {
        this(0);
    }

    // The requested capacity is not used; the arrays always start at the default ideal size.
    public SparseObjectArray(int initialCapacity) {
        // The search stops at exponent 6: 2^4-12 = 4 and 2^5-12 = 20 are below 40 but 2^6-12 = 52
        // is not, so both arrays start with 52 / 4 = 13 slots.
        int exponent = 4;
        int idealBytes;
        while (true) {
            idealBytes = 40;
            if (exponent >= 32) {
                break;
            }
            idealBytes = (1 << exponent) - 12;
            if (40 <= idealBytes) {
                break;
            }
            exponent++;
        }
        int idealCapacity = idealBytes / 4;
        keys = new int[idealCapacity];
        values = new Object[idealCapacity];
    }

    public final void append(int key, E value) {
        // A key not above the last one would break the sort order, so it goes through put instead,
        // which also replaces an equal key.
        if (this.count != 0 && key <= this.keys[this.count - 1]) {
            put(key, value);
            return;
        }
        if (this.checkForMutation && this.count >= this.keys.length) {
            DecimalParser.compact(this);
        }

        int pos = this.count;
        if (pos >= this.keys.length) {
            // For example, a full array of 13 needs (13+1)*4 = 56; 2^6-12 = 52 is too small and
            // 2^7-12 = 116 fits, so the arrays grow to 29 slots. If no candidate fits, the new
            // size is count+1.
            int idealBytes = (pos + 1) * 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                int candidate = (1 << exponent) - 12;
                if (idealBytes <= candidate) {
                    idealBytes = candidate;
                    break;
                }
            }
            int n = idealBytes / 4;

            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }

        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }

    @Override
    @NotNull
    public final SparseObjectArray<E> clone() {
        SparseObjectArray<E> clone = null;
        try {
            clone = (SparseObjectArray<E>) super.clone();
            // The arrays are copied so the clone and the original can change independently, but
            // the stored values themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
        return clone;
    }

    public final E get(int key) {
        int i = GifDrawableEncoder.binarySearchInt(count, key, keys);

        // An absent key, a deleted slot and a stored null all give null.
        if (i < 0 || values[i] == DecimalParser.DELETED) {
            return null;
        } else {
            return (E) values[i];
        }
    }

    public final int keyAt(int index) {
        if (this.checkForMutation) {
            DecimalParser.compact(this);
        }

        return this.keys[index];
    }

    public final void put(int key, E value) {
        int i = GifDrawableEncoder.binarySearchInt(count, key, keys);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is the bitwise complement of the insertion point; for
            // example, -3 becomes 2.
            i = ~i;

            // Reusing a deleted slot at the insertion point keeps the order without shifting
            // anything.
            if (i < count && values[i] == DecimalParser.DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (this.checkForMutation && this.count >= this.keys.length) {
                DecimalParser.compact(this);

                // The insertion point is searched again because compaction may have changed the
                // arrays.
                i = ~GifDrawableEncoder.binarySearchInt(count, key, keys);
            }
            if (count >= keys.length) {
                int idealBytes = (count + 1) * 4;
                for (int exponent = 4; exponent < 32; exponent++) {
                    int candidate = (1 << exponent) - 12;
                    if (idealBytes <= candidate) {
                        idealBytes = candidate;
                        break;
                    }
                }
                int n = idealBytes / 4;

                keys = Arrays.copyOf(keys, n);
                values = Arrays.copyOf(values, n);
            }

            // Entries from i to count-1 move up one slot to open position i, and nothing moves
            // when i equals count. For example, with keys [2, 5, 9], put(7) gives i = 2, so 9
            // moves to index 3 and 7 lands at index 2.
            if (count - i != 0) {
                ArrayUtils.copyIntArray(i + 1, i, count, keys, keys);
                ArrayUtils.copyObjectArray(i + 1, i, count, values, values);
            }

            keys[i] = key;
            values[i] = value;
            ++count;
        }
    }

    public final int size() {
        if (this.checkForMutation) {
            DecimalParser.compact(this);
        }
        return count;
    }

    public final E valueAt(int index) {
        if (this.checkForMutation) {
            DecimalParser.compact(this);
        }
        if (index >= values.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (E) this.values[index];
    }

    @Override
    @NotNull
    public final String toString() {
        // size() runs first so the loop sees the count after any compaction.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');

            E value = valueAt(i);
            // A value that is this array itself prints as "(this Map)" instead of recursing; a
            // typical result is {1=a, 3=b}.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
