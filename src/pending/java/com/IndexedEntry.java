/*
 * Immutable pairing of an int index with a non-null SlotTree.Node, both fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IndexedEntry {
    public final int index;
    @NotNull
    public final SlotTree.Node value;

    public IndexedEntry(int i, @NotNull SlotTree.Node value) {
        this.index = i;
        this.value = value;
    }
}
