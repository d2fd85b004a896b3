/*
 * Adapts a CarouselLayoutManager to the LayoutStrategy contract. Size queries are forwarded to
 * fields and methods of the manager. The rectangle hooks clip or shift float rectangles along the
 * horizontal axis only. Tops and bottoms are never changed here, and children are moved only left
 * or right.
 */
package com;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutHelper extends LayoutStrategy {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutHelper(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void applyBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.right;
        float f2 = rectF3.left;
        if (f <= f2) {
            float fFloor = (float) Math.floor(rectF.right) - 1.0f;
            rectF.right = fFloor;
            rectF.left = Math.min(rectF.left, fFloor);
        }
        float f3 = rectF2.left;
        float f4 = rectF3.right;
        if (f3 >= f4) {
            float fCeil = (float) Math.ceil(rectF.left) + 1.0f;
            rectF.left = fCeil;
            rectF.right = Math.max(fCeil, rectF.right);
        }
    }

    @Override
    public final void computeBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.left;
        float f2 = rectF3.left;
        if (f < f2 && rectF2.right > f2) {
            float f3 = f2 - f;
            rectF.left += f3;
            rectF2.left += f3;
        }
        float f4 = rectF2.right;
        float f5 = rectF3.right;
        if (f4 > f5 && rectF2.left < f5) {
            float f6 = f4 - f5;
            rectF.right = Math.max(rectF.right - f6, rectF.left);
            rectF2.right = Math.max(rectF2.right - f6, rectF2.left);
        }
    }

    @Override
    public final int getCount() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        if (carouselLayoutManager.R0()) {
            return carouselLayoutManager.n;
        }
        return 0;
    }

    @Override
    public final int getEnd() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        if (carouselLayoutManager.R0()) {
            return 0;
        }
        return carouselLayoutManager.n;
    }

    @Override
    public final float getScrollFraction(RecyclerView.LayoutParams layoutParams) {
        return layoutParams.rightMargin + layoutParams.leftMargin;
    }

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final int getSpacing() {
        return this.layoutManager.G();
    }

    @Override
    public final int getStart() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.o - manager.D();
    }

    @Override
    public final int getPadding() {
        return this.layoutManager.n;
    }

    @Override
    public final void measureChild(View view, int i, int i2) {
        int topOffset = this.layoutManager.G();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager.N(view, i, topOffset, i2, RecyclerView.LayoutManager.z(view) + layoutParams.topMargin + layoutParams.bottomMargin + topOffset);
    }

    @Override
    public final void offsetChild(View view, Rect rect, float f, float f2) {
        view.offsetLeftAndRight((int) (f2 - (rect.left + f)));
    }

    @Override
    public final RectF toRect(float f, float f2, float f3, float f4) {
        return new RectF(f4, 0.0f, f2 - f4, f);
    }
}
