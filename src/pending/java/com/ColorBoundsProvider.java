/*
 * Alignment contract: align maps two long values and a layout direction to a long result.
 * IntCombiner does the same for int values with a direction, and IntComparator does it without
 * one. Presets supplies fixed bias points whose coordinates run from -1 to 1.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ColorBoundsProvider {

    /**
     * Shared constant bias points. The first coordinate is horizontal and the second vertical,
     * with -1, 0 and 1 marking start or top, center, and end or bottom, as topCenter (0, -1) and
     * centerStart (-1, 0) show.
     */
    final class Presets {

        @NotNull
        public static final BiasPoint topStart = new BiasPoint(-1.0f, -1.0f);

        @NotNull
        public static final BiasPoint topCenter = new BiasPoint(0.0f, -1.0f);

        @NotNull
        public static final BiasPoint topEnd = new BiasPoint(1.0f, -1.0f);

        @NotNull
        public static final BiasPoint centerStart = new BiasPoint(-1.0f, 0.0f);

        @NotNull
        public static final BiasPoint center = new BiasPoint(0.0f, 0.0f);

        @NotNull
        public static final BiasPoint centerEnd = new BiasPoint(1.0f, 0.0f);

        @NotNull
        public static final BiasPoint bottomStart = new BiasPoint(-1.0f, 1.0f);

        @NotNull
        public static final BiasPoint bottomCenter = new BiasPoint(0.0f, 1.0f);

        @NotNull
        public static final BiasPoint bottomEnd = new BiasPoint(1.0f, 1.0f);

        /**
         * Single-axis presets use the same -1, 0, 1 scale for one coordinate only.
         */
        @NotNull
        public static final BiasPoint.Horizontal horizontalStart = new BiasPoint.Horizontal(-1.0f);

        @NotNull
        public static final BiasPoint.Horizontal horizontalCenter = new BiasPoint.Horizontal(0.0f);

        @NotNull
        public static final BiasPoint.Horizontal horizontalEnd = new BiasPoint.Horizontal(1.0f);

        @NotNull
        public static final BiasPoint.Vertical verticalTop = new BiasPoint.Vertical(-1.0f);

        @NotNull
        public static final BiasPoint.Vertical verticalCenter = new BiasPoint.Vertical(0.0f);

        @NotNull
        public static final BiasPoint.Vertical verticalBottom = new BiasPoint.Vertical(1.0f);

    }

    interface IntCombiner {
        int align(int i, int i2, @NotNull LayoutDirection layoutDirection);
    }

    /**
     * Takes no LayoutDirection, unlike IntCombiner, so its result cannot depend on layout
     * direction.
     */
    interface IntComparator {
        int align(int i, int i2);
    }

    long align(long j, long j2, @NotNull LayoutDirection layoutDirection);
}
