/*
 * Keeps a ViewInsetsOwner's inset values in step with the window insets, whether they change
 * directly or during an insets animation. onApplyWindowInsets always stores the latest insets as
 * pending and updates systemInsets. Outside an animation it also updates displayInsets and applies
 * the insets at once; during one, onProgress applies each frame and onEnd applies the pending
 * insets. The animating and dispatchedEnd flags carry that state between callbacks.
 */
package com;

import android.os.Build;
import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InsetsAnimationCallback extends InsetsAnimationWrapper.Callback implements Runnable, InsetsListener, View.OnAttachStateChangeListener {
    /**
     * Set by onPrepare and cleared by onStart, onEnd or run; while it is true, direct inset
     * changes are deferred.
     */
    public boolean animating;
    /**
     * Stays true from onPrepare until onEnd or run, so direct changes are still not applied
     * between onStart and onEnd.
     */
    public boolean dispatchedEnd;
    public WindowInsetsWrapper pendingInsets;
    @NotNull
    public final ViewInsetsOwner owner;

    public InsetsAnimationCallback(@NotNull ViewInsetsOwner owner) {
        // Passes 1 to the base when the owner does not consume insets, and 0 when it does.
        super(!owner.consumeInsets ? 1 : 0);
        this.owner = owner;
    }

    @Override
    public final void onEnd(@NotNull InsetsAnimationWrapper animation) {
        this.animating = false;
        this.dispatchedEnd = false;
        WindowInsetsWrapper windowInsets = this.pendingInsets;
        // For a zero-length animation nothing is applied here, and the pending insets are simply
        // dropped.
        if (animation.impl.getDurationMillis() > 0L && windowInsets != null) {
            WindowInsetsWrapper.Impl impl = windowInsets.impl;
            ViewInsetsOwner owner = this.owner;
            owner.displayInsets.update(InsetsConverter.convert(impl.getInsets(8)));
            owner.systemInsets.update(InsetsConverter.convert(impl.getInsets(8)));
            ViewInsetsOwner.applyInsets(owner, windowInsets);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onPrepare() {
        this.animating = true;
        this.dispatchedEnd = true;
    }

    @Override
    @NotNull
    public final WindowInsetsWrapper onProgress(@NotNull WindowInsetsWrapper windowInsets, @NotNull List<InsetsAnimationWrapper> list) {
        ViewInsetsOwner owner = this.owner;
        ViewInsetsOwner.applyInsets(owner, windowInsets);
        // Consuming owners return CONSUMED, so the same insets are not passed on to child views.
        return owner.consumeInsets ? WindowInsetsWrapper.CONSUMED : windowInsets;
    }

    @Override
    @NotNull
    public final WindowInsetsWrapper onApplyWindowInsets(@NotNull View view, @NotNull WindowInsetsWrapper windowInsets) {
        this.pendingInsets = windowInsets;
        ViewInsetsOwner owner = this.owner;
        InsetsValue systemInsets = owner.systemInsets;
        WindowInsetsWrapper.Impl impl = windowInsets.impl;
        systemInsets.update(InsetsConverter.convert(impl.getInsets(8)));
        if (this.animating) {
            // Only on API level 30 is a deferred change posted to run, which applies it if onStart
            // has not already cleared animating.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatchedEnd) {
            owner.displayInsets.update(InsetsConverter.convert(impl.getInsets(8)));
            ViewInsetsOwner.applyInsets(owner, windowInsets);
        }
        return owner.consumeInsets ? WindowInsetsWrapper.CONSUMED : windowInsets;
    }

    @Override
    @NotNull
    public final InsetsAnimationWrapper.Bounds onStart(@NotNull InsetsAnimationWrapper animation, @NotNull InsetsAnimationWrapper.Bounds bounds) {
        this.animating = false;
        return bounds;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(@NotNull View view) {
        view.requestApplyInsets();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(@NotNull View view) {
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.animating) {
            this.animating = false;
            this.dispatchedEnd = false;
            WindowInsetsWrapper windowInsets = this.pendingInsets;
            if (windowInsets != null) {
                ViewInsetsOwner owner = this.owner;
                owner.displayInsets.update(InsetsConverter.convert(windowInsets.impl.getInsets(8)));
                ViewInsetsOwner.applyInsets(owner, windowInsets);
                this.pendingInsets = null;
            }
        }
    }
}
