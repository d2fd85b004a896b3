/*
 * Forwards each frame of a ValueAnimator to its holder by passing the animated value, cast to
 * Float, to the holder's update method.
 */
package com;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedValueHolder owner;

    public AnimationUpdateListener(AnimatedValueHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        AnimatedValueHolder self = this.owner;
        Object value = animator.getAnimatedValue();
        // A non-Float animated value makes this cast throw ClassCastException.
        self.update((Float) value);
    }
}
