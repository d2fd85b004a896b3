/*
 * Runnable that carries three untyped parameters and chooses its action by index. Index 0 treats
 * them as a ViewBoundsHandler, a View and a Rect and applies the bounds to the view. Every other
 * index casts them to CameraTask, CameraX and CameraOptions and passes them to CameraX.a. Callers
 * must pair each index with the matching parameter types, because a wrong pairing fails with
 * ClassCastException inside run.
 */
package com;

import android.graphics.Rect;
import android.view.View;

import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

public final class TaskRunnable2 implements Runnable {
    public final int index;
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public TaskRunnable2(Object param1, Object param2, Object param3, int i) {
        this.index = i;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ViewBoundsHandler handler = (ViewBoundsHandler) param1;
                View view = (View) param2;
                Rect rect = (Rect) param3;
                // Throws NullPointerException for a null handler before the static call, even
                // though applyBounds does not take the handler.
                handler.getClass();
                ViewBoundsHandler.applyBounds(view, rect);
                return;
            default:
                CameraX.a((CameraTask) param1, (CameraX) param2, (CameraOptions) param3);
                return;
        }
    }
}
