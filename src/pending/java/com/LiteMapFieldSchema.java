/*
 * Handles map fields stored as FieldMap objects: it creates empty mutable maps, merges, freezes
 * maps, checks whether they can be changed and sizes them for serialization. Each map carries a
 * mutable flag, which makeImmutable clears. mergeFrom copies a frozen target before writing into
 * it instead of altering it.
 */
package com;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class LiteMapFieldSchema implements FieldSchema {
    @Override
    public final FieldMap mergeFrom(Object targetFields, Object extensionFields) {
        FieldMap targetMap = (FieldMap) targetFields;
        AbstractMap extensionMap = (FieldMap) extensionFields;
        // An empty extension returns the target unchanged, even if it is frozen, so the caller may
        // get back the same object.
        if (!extensionMap.isEmpty()) {
            if (!targetMap.mutable) {
                // A frozen target is replaced by a mutable copy, and the original is left
                // untouched.
                targetMap = targetMap.mutableCopy();
            }
            targetMap.ensureMutable();
            if (!extensionMap.isEmpty()) {
                targetMap.putAll(extensionMap);
            }
        }
        return targetMap;
    }

    @Override
    public final MapEntryDescriptor.Metadata<?, ?> getMetadata(Object mapEntryDefaultInstance) {
        return ((MapEntryDescriptor) mapEntryDefaultInstance).metadata;
    }

    @Override
    public final FieldMap asFieldMap(Object message) {
        return (FieldMap) message;
    }

    @Override
    public final FieldMap asFieldMapSnapshot(Object map) {
        return (FieldMap) map;
    }

    @Override
    public final Object makeImmutable(Object map) {
        ((FieldMap) map).mutable = false;
        return map;
    }

    @Override
    public final int computeSerializedSize(int fieldNumber, Object message, Object map) {
        FieldMap mapField = (FieldMap) message;
        MapEntryDescriptor forMap = (MapEntryDescriptor) map;
        if (mapField.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object k = entry.getKey();
            Object v = entry.getValue();
            forMap.getClass();
            int tagSize = CodedSizes.tagSize(fieldNumber);
            int messageSize = MapEntryDescriptor.computeMessageSize(forMap.metadata, k, v);
            // Each entry costs a tag, a varint length and the entry message. For example, a
            // 10-byte entry under a 1-byte tag adds 1 + 1 + 10 = 12.
            size += CodedSizes.varintSize(messageSize) + messageSize + tagSize;
        }
        return size;
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        // The map counts as immutable exactly when its mutable flag is false.
        return !((FieldMap) mapField).mutable;
    }

    @Override
    public final FieldMap newFieldMap() {
        // Copies the shared empty map, so writes to the result do not touch EMPTY itself.
        return FieldMap.EMPTY.mutableCopy();
    }
}
