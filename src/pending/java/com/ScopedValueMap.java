/*
 * Keeps string-keyed values from an initial map alongside factories registered later, and builds a
 * combined snapshot of both. f takes the first value stored for a key, c registers a factory and
 * returns a handle that removes it, and e merges the stored lists with values made by calling
 * every factory, checking each with the filter. values is set once in the constructor;
 * keyedFactories is created on the first registration and shared with each handle.
 */
package com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

public final class ScopedValueMap implements ScopedValueSource {

    /**
     * Backs a(), which e uses to check factory results; e throws IllegalStateException for any
     * non-null value it rejects.
     */
    @NotNull
    public final Function1<Object, Boolean> filter;
    /**
     * Null until the first c call; handles keep the same map, so their removals show in later
     * snapshots.
     */
    public ListMap<String, List<Function0<Object>>> keyedFactories;
    /**
     * Null when the constructor map is null or empty, which f and e treat as no stored values.
     */
    public final ListMap<String, List<Object>> values;

    public ScopedValueMap(Map<String, ? extends List<? extends Object>> map, @NotNull Function1<Object, Boolean> function1) {
        ListMap initialValues;
        this.filter = function1;

        if (map == null || map.isEmpty()) {
            initialValues = null;
        } else {
            // Sized to the source map, with each entry put under the same key through m.
            initialValues = new ListMap<>(map.size());
            for (Map.Entry entry : map.entrySet()) {
                Object key = entry.getKey();
                initialValues.m(key, entry.getValue());
            }
        }
        this.values = initialValues;
    }

    @Override
    public boolean a(@NotNull Object obj) {
        return filter.invoke(obj).booleanValue();
    }

    @Override
    public Object f(@NotNull String key) {
        ListMap<String, List<Object>> listMap = this.values;
        List<Object> list = listMap != null ? listMap.k(key) : null;
        // A missing key or an empty list gives null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // With more than one value, the slot is overwritten by the sublist after the first, so [a,
        // b, c] gives a, then b, then c on every later call, since a single remaining value is
        // never removed.
        if (list.size() > 1 && listMap != null) {
            // Keep the remaining values stored under the key
            List<Object> rest = list.subList(1, list.size());
            int index = listMap.i(key);
            // A negative index is inverted bit by bit into a slot position, e.g. -3 becomes 2.
            if (index < 0) {
                index ^= -1;
            }
            Object previous = listMap.c[index];
            ((Object[]) listMap.b)[index] = key;
            listMap.c[index] = rest;
            List previousList = (List) previous;
        }
        return list.get(0);
    }

    @Override
    @NotNull
    public Handle c(@NotNull String key, @NotNull Function0<? extends Object> factory) {
        int length = key.length();
        boolean blank = true;
        for (int i = 0; i < length; i++) {
            // blank stays true only if CharsKt.d returns true for every character; an empty key
            // never enters the loop, so it is rejected as well.
            if (!CharsKt.d(key.charAt(i))) {
                blank = false;
            }
        }
        if (blank) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        ListMap keyedFactories = this.keyedFactories;
        if (keyedFactories == null) {
            keyedFactories = MapFactory.b();
            this.keyedFactories = keyedFactories;
        }
        // Factories for one key share a list created on first registration, so several factories
        // can stand under one key.
        List factories = (List) keyedFactories.d(key);
        if (factories == null) {
            factories = new ArrayList<>();
            keyedFactories.m(key, factories);
        }
        factories.add(factory);
        // The handle holds the same map, key and factory object, so calling it removes this
        // registration.
        return new ProviderUnregisterHandle(keyedFactories, key, factory);
    }

    @Override
    @NotNull
    public Map<String, List<Object>> e() {
        ListMap<String, List<Object>> values = this.values;
        // With neither values nor factories, the shared empty map from EmptyAlignmentLines is
        // returned instead of a new HashMap.
        if (values == null) {
            if (this.keyedFactories == null) {
                return EmptyAlignmentLines.a;
            }
        }

        // Initial capacity is the sum of both maps' e fields; a null map adds 0.
        HashMap result = new HashMap((values != null ? values.e : 0) + (this.keyedFactories != null ? this.keyedFactories.e : 0));
        ListMap<String, List<Object>> listMap = this.values;
        if (listMap != null) {
            Object[] keys = listMap.b;
            Object[] lists = listMap.c;
            long[] metadata = listMap.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    // The constant selects the top bit of each of the eight bytes in a metadata
                    // long; a group is skipped when every byte has its top bit set and its low bit
                    // clear.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // The shift gives 0 for every group before lastGroup and 1 at lastGroup,
                        // so slotCount is 8 for earlier groups and 7 for the last.
                        int slotCount = 8 - ((~(i - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A byte below 128 marks a filled slot, whose index is the group
                            // number times 8 plus the slot.
                            if ((j & 255) < 128) {
                                int index = (i << 3) + slot;
                                String key = (String) keys[index];
                                result.put(key, (List) lists[index]);
                            }
                            j >>= 8;
                        }
                        if (slotCount != 8) {
                            // Only the last group has fewer than 8 slots, so the scan stops after
                            // it.
                            break;
                        }
                    }
                    if (i == lastGroup) {
                        break;
                    }
                    i++;
                }
            }
        }
        ListMap<String, List<Function0<Object>>> factoryMap = this.keyedFactories;
        if (factoryMap != null) {
            Object[] keys = factoryMap.b;
            Object[] lists = factoryMap.c;
            long[] metadata = factoryMap.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotCount = 8 - ((~(i - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((j & 255) < 128) {
                                int index = (i << 3) + slot;
                                String key = (String) keys[index];
                                List list = (List) lists[index];
                                // A single factory adds at most one entry: a null result leaves
                                // the key out, otherwise the value is checked and stored through
                                // SY.d.
                                if (list.size() == 1) {
                                    Object value = ((Function0) list.get(0)).invoke();
                                    if (value != null) {
                                        if (!a(value)) {
                                            throw new IllegalStateException(Yh.h(value).toString());
                                        }
                                        result.put(key, SY.d(value));
                                    }
                                } else {
                                    // With several factories, or none, every result is collected
                                    // in order, nulls included, and only non-null results are
                                    // checked.
                                    int size = list.size();
                                    ArrayList produced = new ArrayList(size);
                                    for (int k = 0; k < size; k++) {
                                        Object value = ((Function0) list.get(k)).invoke();
                                        if (value != null && !a(value)) {
                                            throw new IllegalStateException(Yh.h(value).toString());
                                        }
                                        produced.add(value);
                                    }
                                    // Factories are merged after the stored values, so a factory
                                    // key replaces any stored list under the same key.
                                    result.put(key, produced);
                                }
                            }
                            j >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (i == lastGroup) {
                        break;
                    }
                    i++;
                }
            }
        }
        return result;
    }
}
