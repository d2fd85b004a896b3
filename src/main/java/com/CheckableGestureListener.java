/*
 * Passes touch events to the gesture detector only while the touched view, which must implement
 * Checkable, is checked; otherwise the touch is reported as unhandled.
 */
package com;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableGestureListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public CheckableGestureListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return ((Checkable) view).isChecked() &&
                gestureDetector.onTouchEvent(motionEvent);
    }
}
