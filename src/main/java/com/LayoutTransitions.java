/*
 * Checks whether a view tree is running a layout-change animation, and holds a shared margin
 * layout-params constant with all four margins set to zero.
 */
package com;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitions {
    public static final ViewGroup.MarginLayoutParams MARGIN_PARAMS;

    static {
        // Both dimensions are -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the shared
        // params fill their parent.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        MARGIN_PARAMS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    /**
     * Walks the tree depth-first and returns true as soon as any group's LayoutTransition reports
     * a changing layout; a plain View, or a tree with no transitions, returns false.
     */
    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            android.animation.LayoutTransition transition = viewGroup.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
