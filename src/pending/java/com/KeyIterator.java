package com;

/**
 * Iterates over the keys of a key/value buffer, stepping over the values.
 */
public final class KeyIterator<K, V> extends NodeBufferIterator<K, V, K> {

    @SuppressWarnings("unchecked")
    @Override
    public final K next() {
        // Keys sit at even slots with their values after them, so the cursor advances by 2 each
        // time.
        K res = (K) buffer[index];
        index += 2;

        return res;
    }
}
