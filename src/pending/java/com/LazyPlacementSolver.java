/*
 * Decides how items flow into lines and whether an extra item measured by the scroll state can
 * also be placed. findPlacement checks an item's packed size against the remaining space and
 * returns two flags, recursing for a wrapped line or for the extra item. tryPlace turns a result
 * whose fitsAfter is set into a Placement taken from the scroll state. Sizes and space are packed
 * longs, with the main axis in the high 32 bits and the cross axis in the low 32.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LazyPlacementSolver {
    /**
     * Passed through ConstraintsUtils.itemOffsetOf to give each new line its main-axis space.
     */
    public final long itemOffset;
    @NotNull
    public final LazyScrollState scrollState;
    /**
     * findPlacement subtracts startSpacing on the main axis and endSpacing on the cross axis.
     */
    public final int startSpacing;
    public final int endSpacing;

    public LazyPlacementSolver(LazyScrollState scrollState, long itemOffset, int startSpacing, int endSpacing) {
        this.scrollState = scrollState;
        this.itemOffset = itemOffset;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    public static final class PlacementResult {
        public final boolean fitsAfter;
        public final boolean fitsBefore;

        public PlacementResult(boolean fitsBefore, boolean fitsAfter) {
            this.fitsBefore = fitsBefore;
            this.fitsAfter = fitsAfter;
        }
    }

    /**
     * Returns null unless fitsAfter is set and the visibility ordinal is 2 or 3. Ordinals 0 and 1
     * also give null, and any other ordinal throws. The end item is taken only when lineIndex is
     * at least -1 and itemCount is at least 0.
     */
    public final Placement tryPlace(@NotNull PlacementResult placementResult, boolean useStart, int lineIndex, int itemCount, int remainingSpace, int indexInLine) {
        if (placementResult.fitsAfter) {
            LazyScrollState state = this.scrollState;
            int ordinal = state.visibility.ordinal();
            boolean fitsDefault = true;
            Placement placement;
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    throw new ClosingDealException(0);
                }
                Measurable measurable;
                PackedPosition packedPosition;
                androidx.compose.ui.layout.Placeable place;
                if (useStart) {
                    measurable = state.startMeasurable;
                    packedPosition = state.startPacked;
                    place = state.startPlaceable;
                } else {
                    if (lineIndex >= -1 && itemCount >= 0) {
                        measurable = state.endMeasurable;
                    } else {
                        measurable = null;
                    }
                    packedPosition = state.endPacked;
                    place = state.endPlaceable;
                }
                if (measurable != null) {
                    placement = new Placement(measurable, place, packedPosition.value);
                } else {
                    placement = null;
                }
            } else {
                placement = null;
            }
            if (placement != null) {
                // fits is false for a negative line, or for a non-first item whose main size
                // exceeds remainingSpace. For example, remainingSpace 50 and main size 60 at
                // indexInLine 2 give false; at indexInLine 0 it stays true.
                placement.fits = lineIndex < 0 || indexInLine != 0 && (remainingSpace - (int) (placement.packedSize >> 32) < 0 || indexInLine >= Integer.MAX_VALUE) ? false : fitsDefault;
                return placement;
            }
        }
        return null;
    }

    @NotNull
    public final PlacementResult findPlacement(boolean useStart, int index, long remaining, PackedPosition itemSize, int lineIndex, int crossOffset, int lineCrossSize, boolean lastInLine, boolean ellipsisPass) {
        int nextCrossOffset = crossOffset + lineCrossSize;
        if (itemSize == null) {
            return new PlacementResult(true, true);
        }
        long size = itemSize.value;
        LazyScrollState state = this.scrollState;
        // Unless visibility is Visible, an item whose cross size exceeds the remaining cross space
        // falls through to (true, true).
        if (state.visibility == ScrollOverflow.ScrollVisibility.Visible || lineIndex < Integer.MAX_VALUE && (int) (remaining & 0xffffffffL) - (int) (size & 0xffffffffL) >= 0) {
            int mainSpacing = this.startSpacing;
            int crossSpacing = this.endSpacing;
            long offset = this.itemOffset;
            // The item stays on this line when it is first or its main size fits: remaining main
            // 100 and an item of 60 leave 40.
            if (index == 0 || index < Integer.MAX_VALUE && (int) (remaining >> 32) - (int) (size >> 32) >= 0) {
                int itemCross = (int) (size & 0xffffffffL);
                int lineEnd = Math.max(lineCrossSize, itemCross) + crossOffset;
                PackedPosition ellipsisSize;
                if (ellipsisPass) {
                    ellipsisSize = null;
                } else {
                    ellipsisSize = state.measureItem(lineIndex, lineEnd, useStart);
                }
                // With those 40 left, spacing 8 and an extra item of main size 30 leave 2, which
                // gives (false, false). A size of 40 leaves -8 instead, so the extra item is tried
                // on the next line and that call's fitsAfter fills both flags.
                if (ellipsisSize != null && (index + 1 >= Integer.MAX_VALUE
                        || (int) (remaining >> 32) - (int) (size >> 32) - mainSpacing - (int) (ellipsisSize.value >> 32) < 0)) {
                    if (ellipsisPass) {
                        return new PlacementResult(true, true);
                    }
                    // The next line starts with itemOffset's main space and loses the cross
                    // spacing plus the larger of the line's and the item's cross sizes.
                    PlacementResult next = findPlacement(false, 0, PackedPosition.pack(ConstraintsUtils.itemOffsetOf(offset), (int) (remaining & 0xffffffffL) - crossSpacing - Math.max(lineCrossSize, itemCross)), ellipsisSize, lineIndex + 1,
                            lineEnd, 0, true, true);
                    boolean fits;
                    return new PlacementResult(fits = next.fitsAfter, fits);
                }
                return new PlacementResult(false, false);
            }
            if (lastInLine) {
                return new PlacementResult(true, true);
            }
            // Wrapping moves the item to a new line at index 0 with an empty line cross size and
            // mainSpacing taken off its main size; only that line's fitsAfter is kept.
            long nextRemaining = PackedPosition.pack(ConstraintsUtils.itemOffsetOf(offset), (int) (remaining & 0xffffffffL) - crossSpacing - lineCrossSize);
            long nextSize = PackedPosition.pack((int) (size >> 32) - mainSpacing, (int) (size & 0xffffffffL));
            PlacementResult next = findPlacement(useStart, 0, nextRemaining, new PackedPosition(nextSize), lineIndex + 1, nextCrossOffset, 0, true, false);
            return new PlacementResult(true, next.fitsAfter);
        }
        return new PlacementResult(true, true);
    }

    /**
     * fits starts true and tryPlace overwrites it; the high 32 bits of packedSize are compared
     * against remainingSpace.
     */
    public static final class Placement {
        public boolean fits;
        @NotNull
        public final Measurable measuredItem;
        public final androidx.compose.ui.layout.Placeable placeable;
        public final long packedSize;

        public Placement(@NotNull Measurable measurable, androidx.compose.ui.layout.Placeable placeable, long packedSize) {
            this.measuredItem = measurable;
            this.placeable = placeable;
            this.packedSize = packedSize;
            this.fits = true;
        }
    }
}
