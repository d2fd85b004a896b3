/*
 * Computes a start delay for one view in a transition from how far its center lies from the
 * epicenter, taken as a fraction of the scene root's diagonal. Appearing views get a positive
 * delay and leaving views a negative one, both scaled to a third of the transition duration.
 */
package com;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class CircularRevealPropagation extends AbstractEncoder {
    @Override
    public long createAnimator(@NonNull ViewGroup sceneRoot, @NonNull SceneTransition transition,
                               TransitionSnapshot startValues, TransitionSnapshot endValues) {
        // With no snapshot for either state there is nothing to place, so the delay is zero.
        if (startValues == null && endValues == null) {
            return 0;
        }
        TransitionSnapshot values = startValues;
        int direction;
        if (endValues != null) {
            Integer storedVisibility;
            int startVisibility;
            if (startValues != null && (storedVisibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility")) != null) {
                startVisibility = storedVisibility;
            } else {
                startVisibility = View.GONE;
            }
            // A view not visible at the start is appearing, so its end position is measured and
            // the delay runs forward; a missing stored visibility counts as GONE.
            if (startVisibility != View.VISIBLE) {
                values = endValues;
                direction = 1;
            } else {
                direction = -1;
            }
        } else {
            // Only start values exist, so the view is leaving and the delay is negative.
            direction = -1;
        }
        int viewCenterX = AbstractEncoder.getPropagatedCenter(values, 0);
        int viewCenterY = AbstractEncoder.getPropagatedCenter(values, 1);

        SceneTransition.EpicenterCallback epicenterCallback = transition.epicenterCallback;
        Rect epicenter = epicenterCallback == null ? null : epicenterCallback.getEpicenter();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Get position of sceneRoot and take translation into account
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // Integer division halves the width before translation is added; for example, screen x
            // 100, width 401 and translation 0.5 give round(100 + 200 + 0.5) = 301.
            epicenterX = Math.round(loc[0] + sceneRoot.getWidth() / 2 + sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + sceneRoot.getHeight() / 2 + sceneRoot.getTranslationY());
        }

        float dx = (float) epicenterX - viewCenterX;
        float dy = (float) epicenterY - viewCenterY;
        float distance = (float) Math.sqrt(dy * dy + dx * dx);
        float width = sceneRoot.getWidth();
        float height = sceneRoot.getHeight();
        // A view one full diagonal away from the epicenter gets a fraction of 1.
        float maxDistance = (float) Math.sqrt(height * height + width * width);

        float distanceFraction = distance / maxDistance;
        long duration = transition.duration;
        // A negative duration falls back to 300.
        if (duration < 0) {
            duration = 300;
        }

        // For example, duration 300, direction 1 and fraction 0.5 give round(300 / 3 * 0.5) = 50;
        // a leaving view at the same spot gets -50.
        return Math.round(duration * direction / 3f * distanceFraction);
    }

    public CircularRevealPropagation(int id) {
        super(id);
    }
}
