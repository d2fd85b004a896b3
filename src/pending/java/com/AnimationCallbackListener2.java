/*
 * Forwards an Animator's start and end events to every callback registered on the owning
 * AnimatorHost, passing the host rather than the animator.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimationCallbackListener2 extends AnimatorListenerAdapter {

    public final AnimatorHost target;

    public AnimationCallbackListener2(AnimatorHost animatorHost) {
        this.target = animatorHost;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        AnimatorHost host = this.target;
        // Iterates over a copy of host.listeners, so a callback that adds or removes listeners
        // during notification does not disturb this loop or cause a
        // ConcurrentModificationException.
        ArrayList list = new ArrayList(host.listeners);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((AnimatorCallback) list.get(i)).onEnd(host);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        AnimatorHost host = this.target;
        ArrayList list = new ArrayList(host.listeners);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((AnimatorCallback) list.get(i)).onStart(host);
        }
    }
}
