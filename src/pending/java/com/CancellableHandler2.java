/*
 * Forwards a cancellation to its CancelTarget by calling cancel(), ignoring the throwable, and
 * reports that on-cancellation is not supported.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CancellableHandler2 extends CancellableBase {

    @NotNull
    public final CancelTarget cancellable;

    public CancellableHandler2(@NotNull CancelTarget cancelTarget) {
        this.cancellable = cancelTarget;
    }

    @Override
    public final boolean isOnCancellationSupported() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.cancellable.cancel();
    }
}
