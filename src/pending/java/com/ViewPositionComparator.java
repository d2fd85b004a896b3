/*
 * Orders views by the left edge of their cached rects and then by the right edge on a tie, scaling
 * the difference by ViewBoundsCache.sampleSize. A view compared with itself gives 0.
 */
package com;

import android.graphics.Rect;
import android.view.View;

import java.util.Comparator;

public final class ViewPositionComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        View view = (View) t;
        View view2 = (View) t2;
        if (view == view2) {
            return 0;
        }
        ObjectCache rects = ViewBoundsCache.VIEW_RECTS;
        Rect rect = (Rect) rects.get(view);
        Rect rect2 = (Rect) rects.get(view2);
        int i = rect.left;
        int i2 = rect2.left;
        // Example: lefts 10 and 30 give -20 times sampleSize, while equal lefts with rights 50 and
        // 40 give 10 times sampleSize.
        return i - i2 == 0 ? (rect.right - rect2.right) * ViewBoundsCache.sampleSize : (i - i2) * ViewBoundsCache.sampleSize;
    }
}
