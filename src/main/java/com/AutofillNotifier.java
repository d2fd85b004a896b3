/*
 * Wraps an AutofillManager and forwards a virtual view's visibility change to it; on devices below
 * API level 27 the call does nothing.
 */
package com;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;

import org.jetbrains.annotations.NotNull;

public final class AutofillNotifier {
    @NotNull
    public final AutofillManager autofillManager;

    public AutofillNotifier(@NotNull AutofillManager autofillManager) {
        this.autofillManager = autofillManager;
    }

    /**
     * virtualId picks the child inside view; on older devices the change is dropped, not queued.
     */
    public final void notifyVisibilityChanged(@NotNull View view, int virtualId, boolean isVisible) {
        // notifyViewVisibilityChanged is only available from API 27
        if (Build.VERSION.SDK_INT >= 27) {
            this.autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }
}
