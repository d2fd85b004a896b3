/*
 * Notifies the panel when an animation ends, then detaches itself from the animator so later runs
 * of the same animator do not call it again.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedPanel target;

    public AnimatorEndListener2(AnimatedPanel animatedPanel) {
        this.target = animatedPanel;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.target.onAnimationFinished();
        animator.removeListener(this);
    }
}
