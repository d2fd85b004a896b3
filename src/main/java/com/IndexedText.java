/*
 * Immutable pair of an int index and a non-null label, both fixed at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IndexedText {

    public final int index;

    @NotNull
    public final String label;

    public IndexedText(int index, @NotNull String label) {
        this.index = index;
        this.label = label;
    }
}
