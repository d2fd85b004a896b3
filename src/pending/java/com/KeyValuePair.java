/*
 * String key/value pair whose key is normalized through ByteConstants when the pair is built.
 * Equality compares both parts with ByteConstants.areEqual.
 */
package com;

public final class KeyValuePair {
    public final String key;
    public final String value;

    static {
        // Runs once when the class first loads and prepares ByteConstants entries 0 and 1.
        ByteConstants.prepare(0);
        ByteConstants.prepare(1);
    }

    public KeyValuePair(String key, String value) {
        this.key = ByteConstants.normalize(key);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyValuePair.class != obj.getClass()) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) obj;
        if (ByteConstants.areEqual(this.key, other.key) && ByteConstants.areEqual(this.value, other.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the value's hash plus the key's hash, with a null key adding 0.
        int hashCode = this.value.hashCode() * 31;
        String key = this.key;
        return hashCode + (key != null ? key.hashCode() : 0);
    }
}
