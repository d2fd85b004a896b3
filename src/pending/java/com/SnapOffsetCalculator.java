/*
 * Computes fling snapping distances for a scrolling list from the visible items reported by the
 * list state. calculateApproachOffset shortens a decay distance by one average item size.
 * calculateSnapOffset then finds the nearest item behind and ahead of the snap position and picks
 * one by fling speed and direction. Item positions are measured against the position returned by
 * sizeProvider.
 */
package com;

import java.util.Iterator;
import java.util.List;

public final class SnapOffsetCalculator implements SnapOffsetProvider {
    public final FundsScreenArgs itemsState;
    public final SnapPosition sizeProvider;

    public SnapOffsetCalculator(final FundsScreenArgs itemsState, final SnapPosition sizeProvider) {
        this.itemsState = itemsState;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final float calculateApproachOffset(float velocity, float decayOffset) {
        final float distance = Math.abs(decayOffset);
        final ItemsLayoutInfo layoutInfo = this.itemsState.getLayoutInfo();
        final boolean empty = layoutInfo.getVisibleItems().isEmpty();
        int averageSize = 0;
        if (!empty) {
            final int size = layoutInfo.getVisibleItems().size();
            final Iterator<DealItem> iterator = layoutInfo.getVisibleItems().iterator();
            while (iterator.hasNext()) {
                averageSize += iterator.next().getSize();
            }
            // Integer division truncates the average; for example sizes 100, 200 and 301 sum to
            // 601 and average 200, so a decay offset of -500 becomes -300.
            averageSize /= size;
        }
        // A decay shorter than the average clamps to zero; with no visible items the average stays
        // 0 and decayOffset comes back unchanged.
        final float remaining = distance - averageSize;
        final float clamped = remaining < 0.0f ? 0.0f : remaining;
        return Math.signum(decayOffset) * clamped;
    }

    @Override
    public final float calculateSnapOffset(final float velocity) {
        final FundsScreenArgs itemsState = this.itemsState;
        final List<DealItem> items = itemsState.getLayoutInfo().getVisibleItems();
        final int size = items.size();
        // 0: below the velocity threshold, 1: forward, 2: backward
        int direction = 0;
        float nextOffset = Float.POSITIVE_INFINITY;
        float previousOffset = Float.NEGATIVE_INFINITY;
        // Keeps the largest non-positive distance as previousOffset and the smallest non-negative
        // one as nextOffset; an item sitting exactly on the snap position sets both to zero, and
        // skipped items are left out.
        for (int index = 0; index < size; ++index) {
            final DealItem dealItem = items.get(index);
            SkippableItem skippable;
            if (dealItem instanceof SkippableItem) {
                skippable = (SkippableItem) dealItem;
            }
            else {
                skippable = null;
            }
            if (skippable != null && skippable.isSkipped()) {
                continue;
            }
            final ItemsLayoutInfo layoutInfo = itemsState.getLayoutInfo();
            long packedValue;
            // The viewport size is packed into a long, read from the low 32 bits for vertical
            // lists and the high 32 bits otherwise.
            if (layoutInfo.getOrientation() == ScrollOrientation.Vertical) {
                packedValue = layoutInfo.getViewportSize() & 0xFFFFFFFFL;
            }
            else {
                packedValue = layoutInfo.getViewportSize() >> 32;
            }
            final int viewportSize = (int) packedValue;
            final int beforePadding = itemsState.getLayoutInfo().getBeforeContentPadding();
            final int afterPadding = itemsState.getLayoutInfo().getAfterContentPadding();
            final int itemSize = dealItem.getSize();
            final int offset = dealItem.getOffset();
            itemsState.getLayoutInfo().getSpacing();
            final float distance = (float) offset - this.sizeProvider.position(viewportSize, itemSize, beforePadding, afterPadding);
            if (distance <= 0.0f && distance > previousOffset) {
                previousOffset = distance;
            }
            if (distance >= 0.0f && distance < nextOffset) {
                nextOffset = distance;
            }
        }
        final LayoutSnapshot snapshot = (LayoutSnapshot) ((StateHolder4) itemsState.layoutState).getValue();
        // Below the velocity threshold, converted from dp to pixels, the nearer candidate wins
        // with ties going forward; for distances -40 and 60 a slow fling gives -40 while a fast
        // positive one gives 60.
        if (!(Math.abs(velocity) < snapshot.density.dpToPx(SnapDefaults.VELOCITY_THRESHOLD))) {
            if (velocity > 0.0f) {
                direction = 1;
            }
            else {
                direction = 2;
            }
        }
        float result;
        if (direction == 0) {
            result = Math.abs(nextOffset) <= Math.abs(previousOffset) ? nextOffset : previousOffset;
        }
        else if (direction == 1) {
            result = nextOffset;
        }
        else if (direction == 2) {
            result = previousOffset;
        }
        else {
            result = 0.0f;
        }
        // An infinite result means no eligible item lay on the chosen side, so no snap movement is
        // returned.
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return result;
    }
}
