/*
 * Holds static view-related objects created once when the class loads: a position comparator, a
 * layout helper, a Rect holder and a cache of Rects keyed by View. It also exposes two mutable
 * public int counters.
 */
package com;

import android.graphics.Rect;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewBoundsCache {

    @NotNull
    public static final ViewPositionComparator DRAW_HELPER;

    @NotNull
    public static final ViewLayoutHelper LAYOUT_HELPER;

    @NotNull
    public static final ValueHolder<Rect> RECT_POOL;
    /**
     * Starts at 0 and sampleSize at 1; any code can reassign both.
     */
    public static int pendingCount = 0;
    public static int sampleSize = 1;

    @NotNull
    public static final KeyedCache<View, Rect> VIEW_RECTS;

    static {
        // The holder starts empty, with a null Rect.
        ValueHolder<Rect> pool = new ValueHolder<>(null);
        RECT_POOL = pool;
        VIEW_RECTS = CacheFactory.newCache();
        LAYOUT_HELPER = new ViewLayoutHelper();
        DRAW_HELPER = new ViewPositionComparator();
    }
}
