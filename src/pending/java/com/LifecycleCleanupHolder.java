/*
 * Tears down a lifecycle-bound image request in a set order: cancels the pending work, detaches
 * and releases the target delegate, then passes the request's target, when it is a
 * LifecycleAwareTarget, and finally this holder to the lifecycle's c method.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LifecycleCleanupHolder extends CleanupBase {
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    @NotNull
    public final ImageRequest3 lifecycleHolder;
    @NotNull
    public final TargetDelegate viewModel;
    @NotNull
    public final Cancellable cleanupTarget;

    public LifecycleCleanupHolder(@NotNull LifecycleOwner lifecycleOwner, @NotNull ImageRequest3 lifecycleHolder, @NotNull TargetDelegate viewModel, @NotNull Cancellable cleanupTarget) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleHolder = lifecycleHolder;
        this.viewModel = viewModel;
        this.cleanupTarget = cleanupTarget;
    }

    @Override
    public final void dispose() {
        this.cleanupTarget.cancel(null);
        this.viewModel.detach();
        TierInfo.release(this.viewModel);
        ImageTarget target = this.lifecycleHolder.target;
        androidx.lifecycle.Lifecycle lifecycle = this.lifecycleHolder.lifecycle;
        if (target instanceof LifecycleAwareTarget) {
            lifecycle.c((LifecycleAwareTarget) target);
        }

        lifecycle.c(this);
    }
}
