/*
 * Accessibility delegate that lets accessibility services step a ProgressBar. It advertises
 * forward and backward scroll actions, and performAccessibilityAction moves the progress by one
 * for two action ids.
 */
package com;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

public final class ProgressBarAccessibilityDelegate extends AccessibilityDelegateBase {
    public final ViewReference<ProgressBar> progressHolder;

    public ProgressBarAccessibilityDelegate(ViewReference<ProgressBar> holder) {
        this.progressHolder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo nodeInfo) {
        // Lets the wrapped delegate fill in the node first, then adds the two scroll actions on
        // top.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.addAction(NodeInfo.Action.SCROLL_FORWARD);
        nodeInfo.addAction(NodeInfo.Action.SCROLL_BACKWARD);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        ViewReference<ProgressBar> holder = this.progressHolder;
        // Id 4096 raises the progress by one and 8192 lowers it by one, so 50 becomes 51 or 49,
        // within the bounds ProgressBar clamps to. Other ids go to the base class.
        if (action != 4096) {
            if (action != 8192) {
                return super.performAccessibilityAction(view, action, arguments);
            }
            holder.getView().setProgress(holder.getView().getProgress() - 1);
            return true;
        }
        holder.getView().setProgress(holder.getView().getProgress() + 1);
        return true;
    }
}
