/*
 * Decides whether two bounding boxes count as the same item; Defaults holds one shared primary and
 * one shared secondary comparator.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ItemComparator {
    boolean isSame(@NotNull BoundingBox first, @NotNull BoundingBox second);

    public final class Defaults {
        @NotNull
        public static final PrimaryComparator primary = new PrimaryComparator();
        @NotNull
        public static final SecondaryComparator secondary = new SecondaryComparator();
    }
}
