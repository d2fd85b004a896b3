/*
 * Accessibility delegate that keeps the wrapped delegate's node setup but reports the view as not
 * clickable.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

public final class NonClickableAccessibilityDelegate extends AccessibilityDelegateWrapper {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, @NonNull NodeInfoWrapper info) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        // Runs after the original delegate, so its clickable value is overwritten.
        info.setClickable(false);
    }
}
