/*
 * Waits for an animation to end, then calls a() on the owner. If the owner's j callback is set, it
 * also passes that callback the owner's a field.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final aB1 owner;

    public AnimatorEndListener(aB1 owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter,
    // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        aB1 delegate = owner;
        delegate.a();
        pi callback = delegate.j;
        // The callback is optional; when j is null, only a() runs.
        if (callback != null) {
            callback.a(delegate.a);
        }
    }
}
