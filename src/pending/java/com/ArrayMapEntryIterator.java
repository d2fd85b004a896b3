/*
 * Walks a flat array in which each key is followed by its value, returning one key-value entry per
 * call.
 */
package com;

public final class ArrayMapEntryIterator<K, V> extends MapSlot {
    @Override
    public final Object next() {
        int position = this.index;
        // Steps by two so the next call lands on the next key; with index 4 this call reads slots
        // 4 and 5 and leaves index at 6.
        this.index = position + 2;
        Object[] entries = this.keysAndValues;
        return new KeyValueEntry<>(entries[position], entries[position + 1]);
    }
}
