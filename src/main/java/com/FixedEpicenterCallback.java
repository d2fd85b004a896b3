/*
 * Gives every transition the same stored rectangle as its epicenter, returning that Rect object
 * itself, so later changes to it are seen.
 */
package com;

import android.graphics.Rect;
import android.transition.Transition;

public final class FixedEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect rect;

    public FixedEpicenterCallback(Rect rect) {
        this.rect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        return this.rect;
    }
}
