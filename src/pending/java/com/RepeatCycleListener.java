/*
 * An animator listener that, on each repeat, moves its owning animator to the next segment,
 * wrapping back after the last one, and marks a restart as pending.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatCycleListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateAnimator owner;

    public RepeatCycleListener(LinearIndeterminateAnimator animator) {
        super();
        this.owner = animator;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        LinearIndeterminateAnimator that = this.owner;
        // The modulo over items.length cycles the segments, so with 3 items they run 0, 1, 2, 0;
        // an empty array would throw ArithmeticException.
        that.currentSegment = (that.currentSegment + 1) % that.spec.items.length;
        that.restartPending = true;
    }
}
