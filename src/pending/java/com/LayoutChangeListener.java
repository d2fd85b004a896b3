/*
 * Reacts to a view's layout changes in one of two ways selected by kind. Kind 0 treats target as a
 * carousel layout manager and posts a deferred action when the bounds actually moved. Any other
 * kind forwards all ten layout values to a static method of the placeholder view held as target.
 */
package com;

import android.view.View;

import com.dorsalin.sdk.view.InAppContentBlockPlaceholderView;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                // A layout pass that leaves all four edges unchanged posts nothing; the action is
                // posted to the view so it runs later on the view's thread, after the current
                // pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    View childView = v;
                    childView.post(new DeferredAction(0, layoutManager));
                }
                break;
            default:
                InAppContentBlockPlaceholderView.a((InAppContentBlockPlaceholderView) target,
                        v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
