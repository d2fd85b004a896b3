/*
 * Wraps another timeline and marks every period and window it returns as a placeholder. All other
 * data comes unchanged from the wrapped timeline.
 */
package com;

public final class PlaceholderFlagTimeline extends WrappingTimeline {
    public PlaceholderFlagTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final MediaTimeline.Period getPeriod(int i, MediaTimeline.Period period, boolean z) {
        // The wrapped timeline fills the object first and the flag is set afterwards, so the flag
        // is never overwritten by the fill.
        super.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final MediaTimeline.Window getWindow(int i, MediaTimeline.Window window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
