/*
 * An animator listener that adds each started animator to the owner's s collection and, when it
 * ends, removes it from both that collection and the animator map.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final AnimatorOwner owner;
    public final AnimatorMap animators;

    public AnimatorTracker(AnimatorOwner animatorOwner, AnimatorMap animatorMap) {
        this.owner = animatorOwner;
        this.animators = animatorMap;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Removal happens only here, so an animator that never reports its end stays in both
        // collections.
        this.animators.remove(animator);
        this.owner.s.remove(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.owner.s.add(animator);
    }
}
