/*
 * Reacts to accessibility touch-exploration changes for a non-editable dropdown text field by
 * toggling whether its icon view is important for accessibility. Equality and hashing both
 * delegate to the wrapped helper, so two listeners wrapping equal helpers compare equal.
 */
package com;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class AccessibilityTouchExplorationListener
implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchHelper delegate;

    public AccessibilityTouchExplorationListener(@NonNull TouchHelper touchHelper) {
        this.delegate = touchHelper;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccessibilityTouchExplorationListener)) {
            return false;
        }
        AccessibilityTouchExplorationListener accessibilityTouchExplorationListener = (AccessibilityTouchExplorationListener) object;
        return this.delegate.equals(accessibilityTouchExplorationListener.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The helper's target must be a TouchHelperState, or this cast throws ClassCastException.
        TouchHelperState touchHelperState = (TouchHelperState) this.delegate.target;
        AutoCompleteTextView autoCompleteTextView = touchHelperState.autoCompleteTextView;
        // Nothing changes when no text field is attached or when the field is editable.
        if (autoCompleteTextView != null && !Checks.isEditable(autoCompleteTextView)) {
            View view = touchHelperState.iconView;
            // With exploration on, 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) hides the icon from
            // accessibility services; with it off, 1 (IMPORTANT_FOR_ACCESSIBILITY_YES) exposes it
            // again.
            int importance = enabled ? 2 : 1;
            WeakHashMap<View, ViewPropertyAnimatorHolder> weakHashMap = ViewCompatUtils.animatorMap;
            view.setImportantForAccessibility(importance);
        }
    }
}
