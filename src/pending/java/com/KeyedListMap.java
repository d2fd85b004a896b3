/*
 * Append-only map from SafeStringPair keys to ValueItem lists that serializes through MapProxy:
 * writeReplace writes a proxy holding the live map, and readResolve copies its entries into a new
 * instance. Instances in ErrorReporter.shieldedObjects ignore addValues and serialize as null;
 * thrown errors go to ErrorReporter.handleThrowable instead of propagating.
 */
package com;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class KeyedListMap implements Serializable {
    private static final long serialVersionUID = 20160629001L;
    @NotNull
    public final HashMap<SafeStringPair, List<ValueItem>> listsByKey = new HashMap<>();

    public KeyedListMap() {
    }

    /* Serialized stand-in for KeyedListMap; turns back into a new map when read. */
    public static final class MapProxy implements Serializable {
        private static final long serialVersionUID = 20160629001L;
        @NotNull
        public final HashMap<SafeStringPair, List<ValueItem>> map;

        public MapProxy(@NotNull HashMap<SafeStringPair, List<ValueItem>> hashMap) {
            this.map = hashMap;
        }

        private final Object readResolve() throws ObjectStreamException {
            return new KeyedListMap(this.map);
        }
    }

    /* Objects flagged by the error reporter are written as null. */
    private final Object writeReplace() throws ObjectStreamException {
        // A shielded instance is written as null, so it reads back as null rather than as a map.
        if (ErrorReporter.shieldedObjects.contains(this)) {
            return null;
        }
        try {
            return new MapProxy(this.listsByKey);
        } catch (Throwable th) {
            ErrorReporter.handleThrowable(th, this);
            return null;
        }
    }

    public final void addValues(@NotNull SafeStringPair safeStringPair, @NotNull List<ValueItem> list) {
        HashMap<SafeStringPair, List<ValueItem>> hashMap = this.listsByKey;
        if (!ErrorReporter.shieldedObjects.contains(this)) {
            try {
                // The first list for a key is copied into a new ArrayList, so the list stored here
                // is not the caller's; later lists for that key are appended to it in order.
                if (!hashMap.containsKey(safeStringPair)) {
                    hashMap.put(safeStringPair, new ArrayList(list));
                    return;
                }
                List<ValueItem> list2 = hashMap.get(safeStringPair);
                // A key present with a null value keeps it, and the new items are dropped.
                if (list2 != null) {
                    list2.addAll(list);
                }
            } catch (Throwable th) {
                ErrorReporter.handleThrowable(th, this);
            }
        }
    }

    /**
     * putAll copies the entries but not the lists, so each list stays shared with the given map.
     */
    public KeyedListMap(@NotNull HashMap<SafeStringPair, List<ValueItem>> hashMap) {
        this.listsByKey.putAll(hashMap);
    }
}
