/*
 * Adapts a LazyGridState to the LayoutSemanticState calls. It reports content size as the sum of
 * leading and trailing padding, and scroll position as a single number built from the first
 * visible index and its offset. It reports the viewport length along the grid's orientation.
 * Scrolling to an item goes to the grid state's scrollToItem.
 */
package com;

import kotlin.Unit;

public final class LazyGridMeasureProvider implements LayoutSemanticState {
    public final LazyGridState state;

    public LazyGridMeasureProvider(LazyGridState lazyGridState) {
        this.state = lazyGridState;
    }

    @Override
    public final int getContentSize() {
        LazyGridState lazyGridState = this.state;
        int leading = lazyGridState.getLayoutInfo().getLeadingPadding();
        return lazyGridState.getLayoutInfo().getTrailingPadding() + leading;
    }

    // Combines the first visible index and its offset as index * 500 + offset.
    @Override
    public final float getScrollPosition() {
        LazyGridState lazyGridState = this.state;
        int firstVisible = lazyGridState.getFirstVisibleItemIndex();
        int offset = ((androidx.compose.runtime.MutableIntState) lazyGridState.scrollPosition.offsetState).getIntValue();
        // Adding 100 while forward scrolling is still possible keeps the reported position above
        // the raw one. Example: index 3 with offset 20 gives 1520, or 1620 if the grid can scroll
        // further.
        if (lazyGridState.canScrollForward()) {
            return ((float) ((firstVisible * 500) + offset)) + 100.0f;
        }
        return (float) ((firstVisible * 500) + offset);
    }

    @Override
    public final GridSpan getDefaultSpan() {
        // No span is known ahead of time, so both values are -1.
        return new GridSpan(-1, -1);
    }

    @Override
    public final int getSizeAlongAxis() {
        LazyGridState lazyGridState = this.state;
        // The viewport size packs two ints into a long: the low 32 bits are used for a vertical
        // grid and the high 32 bits otherwise. Example: (1080 << 32) | 1920 gives 1920 when
        // vertical and 1080 when horizontal.
        return (int) (lazyGridState.getLayoutInfo().getOrientation() == LayoutOrientation.Vertical ? lazyGridState.getLayoutInfo().getViewportSize() & 4294967295L : lazyGridState.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final float getRawScrollPosition() {
        LazyGridState lazyGridState = this.state;
        // Same index * 500 + offset value as getScrollPosition, but without the 100 added when the
        // grid can scroll forward.
        return (lazyGridState.getFirstVisibleItemIndex() * 500) + ((androidx.compose.runtime.MutableIntState) lazyGridState.scrollPosition.offsetState).getIntValue();
    }

    @Override
    public final Object scrollToItem(int i, ScrollSemantics.ScrollCall scrollCall) {
        Object objI = LazyGridState.scrollToItem(this.state, i, scrollCall);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; a call that
        // finished at once returns Unit.
        return objI == CoroutineSingletons.COROUTINE_SUSPENDED ? objI : Unit.INSTANCE;
    }
}
