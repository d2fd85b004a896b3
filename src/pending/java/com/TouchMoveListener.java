/*
 * Hides the keyboard on ACTION_MOVE (action 2), calls performClick for every event and returns
 * false, leaving the event unconsumed.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

public final class TouchMoveListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == 2) {
            ComposeStrings.hideKeyboard(view);
        }
        view.performClick();
        return false;
    }
}
