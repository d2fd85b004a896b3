/*
 * Serializable pair of a required primary string and an optional secondary string. A secondary
 * that HashUtils.isEmpty accepts is stored as null. Serialization writes a SerializedForm in place
 * of the object, and deserialization rebuilds the pair through the normal constructor, so that
 * rule applies again. Equality and hashing use both fields, with null secondaries treated as
 * equal.
 */
package com;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SafeStringPair implements Serializable {
    private static final long serialVersionUID = 1;

    @NotNull
    public final String primary;

    public final String secondary;

    private final Object writeReplace() throws ObjectStreamException {
        // SerializedForm's fields are named the other way round: its primary holds this secondary.
        // readResolve passes them back in the same order, so the round trip restores both values
        // in place.
        return new SerializedForm(this.secondary, this.primary);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SafeStringPair)) {
            return false;
        }
        SafeStringPair safeStringPair = (SafeStringPair) obj;
        String str = safeStringPair.secondary;
        HashUtils instance = HashUtils.INSTANCE;
        String str3 = this.secondary;
        return (str == null ? str3 == null : str.equals(str3)) && safeStringPair.primary.equals(this.primary);
    }

    @Override
    public final int hashCode() {
        String str = this.secondary;
        // A null secondary contributes 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        return this.primary.hashCode() ^ (str != null ? str.hashCode() : 0);
    }

    public SafeStringPair(String str, @NotNull String str2) {
        this.primary = str2;
        this.secondary = HashUtils.isEmpty(str) ? null : str;
    }

    public static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = -2488473066578201069L;
        public final String primary;

        @NotNull
        public final String secondary;

        public SerializedForm(String str, @NotNull String str2) {
            this.primary = str;
            this.secondary = str2;
        }

        private final Object readResolve() throws ObjectStreamException {
            return new SafeStringPair(this.primary, this.secondary);
        }
    }
}
