/*
 * Bridges an Android CancellationSignal to one of two targets, chosen by variant. Variant 0
 * cancels a CancellableTask with a null argument. Any other variant completes and then cancels the
 * CompletionSignal held by a CancelTarget, both with Cancellation.CANCELLED.
 */
package com;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int variant;
    public final Object target;

    public CancelListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        CompletionSignal secondHandle;
        CompletionSignal firstHandle;
        switch (this.variant) {
            case 0:
                ((CancellableTask) this.target).cancel(null);
                return;
            default:
                CancelTarget cancelTarget = (CancelTarget) this.target;
                // The handle is read again before each of the two calls, and a null target or null
                // handle skips that call, so a missing handle makes the cancel do nothing.
                if (cancelTarget != null && (firstHandle = cancelTarget.handle) != null) {
                    firstHandle.complete(Cancellation.CANCELLED);
                }
                if (cancelTarget != null && (secondHandle = cancelTarget.handle) != null) {
                    secondHandle.cancel(Cancellation.CANCELLED);
                }
                return;
        }
    }
}
