/*
 * Wraps a lazily resolved message. Equality, hashing and the string form each resolve the value
 * through getValue(null) and delegate to it. LazyIterator walks map entries and wraps each entry
 * whose value is a LazyField in a LazyEntry, so callers reading entries see resolved messages
 * rather than the wrapper. Other entries pass through unchanged.
 */
package com;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyFieldBase {

    @Override
    public final boolean equals(Object obj) {
        return getValue(null).equals(obj);
    }

    @Override
    public final int hashCode() {
        return getValue(null).hashCode();
    }

    @Override
    public final String toString() {
        return getValue(null).toString();
    }

    /** Iterator that wraps entries holding a lazy field so their values are resolved on access. */
    public static final class LazyIterator<K> implements Iterator {
        /**
         * Must be set before hasNext, next or remove is called, since all three delegate to it.
         */
        public Iterator<Map.Entry<K, Object>> iterator;

        @Override
        public final boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public final Object next() {
            Map.Entry<K, Object> next = iterator.next();
            if (next.getValue() instanceof LazyField) {
                LazyEntry lazyEntry = new LazyEntry();
                lazyEntry.entry = next;
                return lazyEntry;
            }
            return next;
        }

        @Override
        public final void remove() {
            iterator.remove();
        }
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {
        /**
         * Set by LazyIterator.next. Reads and writes go through this underlying entry, so changes
         * reach the LazyField held in the backing map.
         */
        public Map.Entry<K, LazyField> entry;

        @Override
        public final K getKey() {
            return entry.getKey();
        }

        @Override
        public final Object getValue() {
            ProtoMessage message;
            LazyField value = entry.getValue();
            // A null LazyField in the entry yields null instead of being resolved.
            if (value == null) {
                message = null;
            } else {
                message = value.getValue(null);
            }
            return message;
        }

        @Override
        public final Object setValue(Object obj) {
            if (obj instanceof ProtoMessage) {
                LazyField value = entry.getValue();
                ProtoMessage newValue = (ProtoMessage) obj;
                ProtoMessage oldValue = value.message;
                // Clearing bytes drops the serialized form, so the field now holds only the new
                // message. The returned old value is the cached message field as it stood, which
                // may be null if it was never resolved.
                value.bytes = null;
                value.message = newValue;
                return oldValue;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }
}
