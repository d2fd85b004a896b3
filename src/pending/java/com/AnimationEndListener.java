/*
 * Animator listener that clears the animating flag on its owner's target once an animation ends;
 * the other callbacks keep the adapter's empty defaults.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationHost owner;

    public AnimationEndListener(AnimationHost owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        this.owner.target.setAnimating(false);
    }
}
