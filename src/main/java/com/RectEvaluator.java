/*
 * Animates a Rect by moving each of its four edges linearly from the start rect to the end rect by
 * the fraction f. Each step is cut toward zero to an int. When reusableRect is set, every call
 * writes into that one instance. Otherwise each call returns a new Rect.
 */
package com;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {

    public Rect reusableRect;

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // Example: left goes from 0 to 10 at f = 0.25, giving 0 + (int) 2.5 = 2.
        int newLeft = left + ((int) ((rect2.left - left) * f));
        int newTop = top + ((int) ((rect2.top - top) * f));
        int newRight = right + ((int) ((rect2.right - right) * f));
        int newBottom = bottom + ((int) (f * (rect2.bottom - bottom)));
        Rect target = this.reusableRect;
        if (target == null) {
            return new Rect(newLeft, newTop, newRight, newBottom);
        }
        // The shared instance is overwritten and returned, so a caller holding an earlier result
        // sees it change on the next call.
        target.set(newLeft, newTop, newRight, newBottom);
        return this.reusableRect;
    }
}
