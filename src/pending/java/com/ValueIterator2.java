package com;

/**
 * Iterates only the values of a buffer where keys and values alternate.
 */
public final class ValueIterator2<K, V> extends NodeBufferIterator<K, V, V> {
    @Override
    public final V next() {
        int i = this.index;
        // Keys and values alternate in the buffer; step past the pair and return the value.
        this.index = i + 2;
        // Example: at index 4 this returns buffer[5] and moves to 6.
        return (V) this.buffer[i + 1];
    }
}
