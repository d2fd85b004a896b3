/*
 * Gives a transition the stored rectangle as epicenter, but null (no epicenter) when the rectangle
 * is null or empty, e.g. a zero-width Rect.
 */
package com;

import android.graphics.Rect;
import android.transition.Transition;

public final class NonEmptyEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect rect;

    public NonEmptyEpicenterCallback(Rect rect) {
        this.rect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        Rect rect = this.rect;
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        return rect;
    }
}
