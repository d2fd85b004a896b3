/*
 * Field accessor for the unknown-field buffer of generated messages. It reads and swaps a
 * message's buffer, replaces the shared EMPTY instance with a mutable one before writes, appends
 * entries, and merges two buffers by joining their tags and values. makeImmutable makes a buffer
 * read-only, and in-place merges into it then throw.
 */
package com;

import java.util.Arrays;

public final class UnknownFieldSchema extends FieldAccessor {
    @Override
    public final UnknownFields getMutable(Object obj) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        UnknownFields unknownFields = generatedMessage.unknownFields;
        UnknownFields unknownFields2 = UnknownFields.EMPTY;
        // EMPTY is shared, so a new mutable buffer is put on the message before being handed out
        // for writing; any other buffer is returned as is, even if no longer mutable.
        if (unknownFields == unknownFields2) {
            UnknownFields createMutable = UnknownFields.createMutable();
            generatedMessage.unknownFields = createMutable;
            return createMutable;
        }
        return generatedMessage.unknownFields;
    }

    @Override
    public final UnknownFields getFromMessage(Object obj) {
        return ((GeneratedMessage) obj).unknownFields;
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        UnknownFields unknownFields = UnknownFields.EMPTY;
        // Merging in EMPTY changes nothing and returns obj.
        if (!unknownFields.equals(obj2)) {
            // When obj is EMPTY, a new mutable buffer is built with obj's entries first and then
            // obj2's, e.g. sizes 0 and 3 give size 3.
            if (unknownFields.equals(obj)) {
                UnknownFields unknownFields2 = (UnknownFields) obj2;
                UnknownFields unknownFields3 = (UnknownFields) obj;
                int i = unknownFields3.size + unknownFields2.size;
                int[] copyOf = Arrays.copyOf(unknownFields3.tags, i);
                System.arraycopy(unknownFields2.tags, 0, copyOf, unknownFields3.size, unknownFields2.size);
                Object[] copyOf2 = Arrays.copyOf(unknownFields3.values, i);
                System.arraycopy(unknownFields2.values, 0, copyOf2, unknownFields3.size, unknownFields2.size);
                return new UnknownFields(i, copyOf, copyOf2, true);
            }
            UnknownFields unknownFields4 = (UnknownFields) obj2;
            UnknownFields unknownFields5 = (UnknownFields) obj;
            unknownFields5.getClass();
            if (!unknownFields4.equals(unknownFields)) {
                if (!unknownFields5.mutable) {
                    throw new UnsupportedOperationException();
                }
                // For an in-place append, capacity grows first, both arrays are copied at obj's
                // old end, and size is updated last so the copies land at that end.
                int i2 = unknownFields5.size + unknownFields4.size;
                unknownFields5.ensureCapacity(i2);
                System.arraycopy(unknownFields4.tags, 0, unknownFields5.tags, unknownFields5.size, unknownFields4.size);
                System.arraycopy(unknownFields4.values, 0, unknownFields5.values, unknownFields5.size, unknownFields4.size);
                unknownFields5.size = i2;
            }
            return obj;
        }
        return obj;
    }

    /**
     * The tag is the field number shifted left by 3, leaving zero low bits for the varint wire
     * type; e.g. field 5 gives tag 40.
     */
    @Override
    public final void addVarint(int i, long j, Object obj) {
        ((UnknownFields) obj).addEntry(i << 3, Long.valueOf(j));
    }

    @Override
    public final void makeImmutable(Object obj) {
        UnknownFields unknownFields = ((GeneratedMessage) obj).unknownFields;
        // Only the flag is cleared; the entries stay, and later in-place merges into this buffer
        // throw UnsupportedOperationException.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
    }

    @Override
    public final void setToMessage(Object obj, Object obj2) {
        ((GeneratedMessage) obj).unknownFields = (UnknownFields) obj2;
    }
}
