/*
 * Insets listener for a ViewPager. It applies insets to the view, dispatches the applied insets to
 * each child, and returns them reduced to the smallest inset any child reported on each side. The
 * two untyped fields must hold a ViewPager and a Rect before the first call.
 */
package com;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@Deprecated
public final class ViewPagerInsetsListener implements InsetsListener {
    public Object tempRect;
    public Object viewPager;

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        ViewPager viewPager = (ViewPager) this.viewPager;
        WindowInsetsWrapper applied = ViewCompatUtils.applyInsets(view, insets);
        WindowInsetsWrapper checked = applied;
        // Consumed insets are returned as they are, without dispatching to any child.
        if (checked.impl.isConsumed()) {
            return checked;
        }
        int left = applied.getLeft();
        // The reused Rect starts at the applied insets, so each min can only lower them.
        Rect rect = (Rect) this.tempRect;
        rect.left = left;
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        int childCount = viewPager.getChildCount();
        // For example, an applied left inset of 10 with children returning 4 and 7 gives a left of
        // 4; with no children, the applied values are kept.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsWrapper childInsets = ViewCompatUtils.dispatchInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return applied.withInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
