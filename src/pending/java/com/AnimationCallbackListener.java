/*
 * Animation listener that keeps the owner's finished flag equal to whether its animator's progress
 * is exactly 1.0.
 */
package com;

public final class AnimationCallbackListener implements Animation.Listener {
    public final AnimatedDrawable owner;

    public AnimationCallbackListener(AnimatedDrawable animatedDrawable) {
        this.owner = animatedDrawable;
    }

    @Override
    public final void onAnimationUpdate() {
        AnimatedDrawable animatedDrawable = this.owner;
        boolean z = true;
        if (animatedDrawable.animator.getProgress() != 1.0f) {
            z = false;
        }
        // The drawable is invalidated only when the flag flips, not on every update of the
        // animation.
        if (z != animatedDrawable.finished) {
            animatedDrawable.finished = z;
            animatedDrawable.drawable.invalidateSelf();
        }
    }
}
