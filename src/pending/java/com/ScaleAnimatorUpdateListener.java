/*
 * On each animation frame, applies the animator's current value as both the horizontal and the
 * vertical scale of the held view, so the view scales evenly.
 */
package com;

import android.animation.ValueAnimator;

public final class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost holder;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        EndIconDelegate delegate = this.holder;
        // The animator must produce Float values; any other type fails this cast.
        float endValue = ((Float) it.getAnimatedValue()).floatValue();
        delegate.view.setScaleX(endValue);
        delegate.view.setScaleY(endValue);
    }

    public ScaleAnimatorUpdateListener(AnimationHost holder) {
        this.holder = holder;
    }
}
