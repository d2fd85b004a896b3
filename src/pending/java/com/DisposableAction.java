/*
 * Callback that, when run, applies one of two actions to its target, chosen by kind.
 */
package com;

public final class DisposableAction implements Callback3 {
    // 0: cancel every job of a CancelableGroup; otherwise disable a Disableable
    public final int kind;
    public final Object target;

    public DisposableAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.Callback3
    public final void run() {
        switch (this.kind) {
            case 0:
                // The target must be a CancelableGroup when kind is 0 and a Disableable for any
                // other kind; a mismatch throws ClassCastException on run.
                for (CancellableJob job : ((CancelableGroup) this.target).jobs) {
                    job.cancel();
                }
                return;
            default:
                ((Disableable) this.target).disable();
                return;
        }
    }
}
