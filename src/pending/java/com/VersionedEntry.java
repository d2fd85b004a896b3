/*
 * Pairs an entry source with a value wrapped in a new EntryValue; version is always 1, whatever
 * value the constructor receives.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class VersionedEntry<T> {
    @NotNull
    public final EntrySource source;
    public final Integer version;

    @NotNull
    public final EntryValue holder;

    public VersionedEntry(@NotNull EntrySource source, Integer value) {
        this.source = source;
        this.version = 1;
        this.holder = new EntryValue(value);
    }

    public VersionedEntry() {
        throw null;
    }
}
