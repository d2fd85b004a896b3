/*
 * Abstract geometry for a RecyclerView layout along one orientation. Subclasses supply the size,
 * padding, spacing, start, end and count, map positions to rectangles, report the scroll fraction,
 * and measure and offset child views.
 */
package com;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutStrategy {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final int orientation;

    public LayoutStrategy(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns nothing; the result is written into out, so callers can reuse one RectF.
     */
    public abstract void applyBounds(RectF from, RectF to, RectF out);

    public abstract float getScrollFraction(RecyclerView.n target);

    public abstract RectF toRect(float start, float end, float size, float padding);

    public abstract int getEnd();

    public abstract int getPadding();

    public abstract int getSize();

    public abstract int getSpacing();

    public abstract int getStart();

    public abstract int getCount();

    public abstract void measureChild(View child, int widthSpec, int heightSpec);

    /**
     * Same shape as applyBounds: reads from and to, and writes the result into out.
     */
    public abstract void computeBounds(RectF from, RectF to, RectF out);

    public abstract void offsetChild(View child, Rect rect, float offset, float rotation);
}
