/*
 * Mutable map entry of a string key and value that is tied to an owning KeyValueList. equals and
 * hashCode cover the key and value, with null allowed on both. clone makes a shallow field copy.
 * setValue writes the new value through to the owner's values array at the key's index and also
 * updates this entry's own copy.
 */
package com;

import java.util.Map;

public final class MapEntry implements Map.Entry, Cloneable {
    public String key;
    public KeyValueList owner;
    public String value;

    @Override
    final public Object clone() throws CloneNotSupportedException {
        try {
            // The class implements Cloneable, so super.clone does not throw here; the catch only
            // satisfies the checked signature.
            return (MapEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    final public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MapEntry mapEntry = (MapEntry) o;
        String otherKey = mapEntry.key;
        String thisKey = this.key;
        if (thisKey != null) {
            if (!thisKey.equals(otherKey)) {
                return false;
            }
        } else if (otherKey != null) {
            return false;
        }
        Object value = this.value;
        Object otherValue = mapEntry.value;
        if (value == null) {
            return otherValue == null;
        }
        return value.equals(otherValue);
    }

    @Override
    final public Object getKey() {
        return this.key;
    }

    @Override
    final public Object getValue() {
        return this.value;
    }

    @Override
    final public int hashCode() {
        String entryKey = this.key;
        // Uses the 31-multiplier scheme, with a null key or value counting as 0, which keeps the
        // hash consistent with equals.
        int hashCode = (entryKey != null ? entryKey.hashCode() : 0) * 31;
        String entryValue = this.value;
        return hashCode + (entryValue != null ? entryValue.hashCode() : 0);
    }

    @Override
    final public Object setValue(Object obj) {
        // Passing a value that is not a String throws ClassCastException.
        String newValue = (String) obj;
        // The returned old value is the empty string, not null, when the key is missing from the
        // owner or its slot is null.
        String oldValue = "";
        String entryKey = this.key;
        KeyValueList list = this.owner;
        int index = list.indexOf(entryKey);
        if (!(index == -1 || list.values[index] == null)) {
            oldValue = list.values[index];
        }
        // The index is looked up again before writing. If the key is absent, the owner is left
        // unchanged, but this entry still takes the new value.
        int writeIndex = list.indexOf(entryKey);
        if (writeIndex != -1) {
            list.values[writeIndex] = newValue;
        }
        this.value = newValue;
        return oldValue;
    }
}
