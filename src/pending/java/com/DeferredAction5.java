/*
 * A Runnable that chooses its work from an integer kind. The work can be startup initialization,
 * clearing a screen flash, firing a debounced task, completing a pending request, laying out an
 * overflow toolbar again, or only dereferencing the target. The target's type must match the kind,
 * or the cast in run throws ClassCastException. The toolbar case first moves overflowed items back
 * into the visible row. It then measures the row, and if it is too wide it moves leading items
 * into the overflow container until the rest fit.
 */
package com;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageCapture;

import java.util.ArrayList;

public final class DeferredAction5 implements Runnable {

    /**
     * Cases 0 to 5 each have a branch; any other value treats target as a PendingRequest.
     */
    public final int kind;
    public final Object target;

    public DeferredAction5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StartupTasks.initialize((Context) target);
                return;
            // Kinds 1 and 4 only call getClass on the target, so their sole effect is a
            // NullPointerException when target is null.
            case 1:
                {
                    ((CallbackHost.Listener) target).getClass();
                    return;
                }
            case 2:
                ((ImageCapture.ScreenFlash) target).clear();
                return;
            case 3:
                DebouncedTask.fire((DebouncedTask) target);
                return;
            case 4:
                {
                    ((TaskRegistry.Entry) target).getClass();
                    return;
                }
            case 5:
                {
                    OverflowToolbar toolbar = (OverflowToolbar) target;
                    ValueAnimator showAnimator = toolbar.showAnimator;
                    View overflowButton = toolbar.overflowButton;
                    View root = toolbar.root;
                    ViewGroup overflowContainer = toolbar.overflowContainer;
                    ViewGroup itemsContainer = toolbar.itemsContainer;
                    // With either container missing there is nothing to rearrange, so the run
                    // ends.
                    if (itemsContainer != null && overflowContainer != null) {
                        // Width inside the root's left and right padding that the row may use.
                        int available = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                        int index;
                        // move every overflowed item but the last child back into the visible row
                        while (true) {
                            int childCount = overflowContainer.getChildCount();
                            index = 0;
                            // Stops once at most one child is left, because the overflow
                            // container's last child stays in place. index is reset to 0 for the
                            // copy loop further down.
                            if (childCount <= 1) {
                                break;
                            }
                            // Repeatedly takes the second-to-last child and inserts it at the
                            // front of the row, so overflow children A, B, C end up as A, B, C at
                            // the row's start.
                            int position = overflowContainer.getChildCount() - 2;
                            View childAt = overflowContainer.getChildAt(position);
                            overflowContainer.removeViewAt(position);
                            itemsContainer.addView(childAt, 0);
                        }
                        if (overflowButton != null) {
                            // 8 is View.GONE, hiding the button while the row is measured without
                            // it.
                            overflowButton.setVisibility(8);
                        }
                        int used = OverflowToolbar.widthOf(toolbar.titleView);
                        // The row's last child is excluded from the measured width.
                        int count = itemsContainer.getChildCount() - 1;
                        for (int j = 0; j < count; j++) {
                            used += OverflowToolbar.widthOf(itemsContainer.getChildAt(j));
                        }
                        // When the row is too wide, the overflow button is shown (0 is
                        // View.VISIBLE) and its width is counted too.
                        if (used > available) {
                            if (overflowButton != null) {
                                overflowButton.setVisibility(0);
                                used += OverflowToolbar.widthOf(overflowButton);
                            }
                            ArrayList list = new ArrayList<>();
                            // Leading items are taken until the remaining width fits. For example,
                            // with available 300, used 380 and items 50, 60 and 70 wide, used
                            // drops to 330 and then 270, so two items move.
                            for (int j = 0; j < count; j++) {
                                View childAt = itemsContainer.getChildAt(j);
                                used -= OverflowToolbar.widthOf(childAt);
                                list.add(childAt);
                                if (used <= available) {
                                    break;
                                }
                            }
                            if (!list.isEmpty()) {
                                // Each moved item is inserted before the overflow container's last
                                // child, which keeps the items in their original order.
                                itemsContainer.removeViews(0, list.size());
                                for (; index < list.size(); index++) {
                                    int position = overflowContainer.getChildCount() - 1;
                                    overflowContainer.addView((View) list.get(index), position);
                                }
                            }
                            // When items overflowed, the run ends without starting the reveal
                            // animation.
                            return;
                        }
                        View revealView = toolbar.revealView;
                        // When everything fits and the reveal view is visible, the hide animation
                        // is cancelled and the show animation starts, unless it has already
                        // started.
                        if (revealView != null && revealView.getVisibility() == 0 && !showAnimator.isStarted()) {
                            toolbar.hideAnimator.cancel();
                            showAnimator.start();
                        }
                        return;
                    }
                    return;
                }
            default:
                {
                    ((PendingRequest) target).completer.set(null);
                    return;
                }
        }
    }

    /**
     * Builds a kind-1 action around the listener; the boolean is not used.
     */
    public DeferredAction5(RequestHost.Listener listener, boolean flag) {
        kind = 1;
        target = listener;
    }
}
