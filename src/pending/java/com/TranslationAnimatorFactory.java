package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

public final class TranslationAnimatorFactory {

    /**
     * Creates the animator that moves the view's translation to the end values.
     *
     * @param view         The view to be animated.
     * @param startValues  The target's values in the start scene.
     * @param startX       The left position of this view in the start scene.
     * @param startY       The top position of this view in the start scene.
     * @param translationX The initial X translation, replaced by a stored position if one is tagged.
     * @param translationY The initial Y translation, replaced by a stored position if one is tagged.
     * @param endX         The X translation to animate to.
     * @param endY         The Y translation to animate to.
     * @param interpolator Animator interpolator
     * @param listeners    Receives the listener that resets the view's translation.
     * @return the animator, or null when the view does not move.
     */
    public static ObjectAnimator createTranslationAnimator(
            @NonNull View view,
            @NonNull TransitionValues startValues,
            int startX,
            int startY,
            float translationX,
            float translationY,
            float endX,
            float endY,
            TimeInterpolator interpolator,
            @NonNull TransitionListeners listeners) {
        // The view's current translation is where it comes to rest. The listener restores it on
        // end, cancel and pause.
        final float terminalX = view.getTranslationX();
        final float terminalY = view.getTranslationY();
        final int[] startPosition = (int[]) startValues.view.getTag(R.id.transition_position);
        // A tagged on-screen position overrides the given translation, so motion resumes from
        // where the view was. A tagged left of 120, startX of 100 and current translation of 5
        // give translationX 25.
        if (startPosition != null) {
            translationX = (startPosition[0] - startX) + terminalX;
            translationY = (startPosition[1] - startY) + terminalY;
        }
        // Initial position is at translation X, Y, not at startX, startY
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        // No animator when the start equals the end. The start translation has already been
        // applied.
        if (translationX == endX && translationY == endY) {
            return null;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY, endY));
        // The same listener serves both the transition and the animator.
        TranslationPositionListener transitionListener = new TranslationPositionListener(view,
                startValues.view, terminalX, terminalY);
        listeners.addListener(transitionListener);
        anim.addListener(transitionListener);
        anim.setInterpolator(interpolator);
        return anim;
    }

    /**
     * Restores the view's resting translation. It also keeps the on-screen location in the
     * target's tag so the next transition can start from it.
     */
    public static final class TranslationPositionListener extends AnimatorListenerAdapter
            implements Transition.TransitionListener {
        public final View view;
        public final View targetView;
        public final float startTranslationX;
        public final float startTranslationY;
        public float savedTranslationX;
        public float savedTranslationY;
        public int[] savedLocation;
        public boolean wasCanceled;

        public TranslationPositionListener(View view, View targetView, float startTranslationX,
                                    float startTranslationY) {
            this.view = view;
            this.targetView = targetView;
            this.startTranslationX = startTranslationX;
            this.startTranslationY = startTranslationY;
            // Taking the tagged location clears it, so only one listener consumes it.
            savedLocation = (int[]) targetView.getTag(R.id.transition_position);
            if (savedLocation != null) {
                targetView.setTag(R.id.transition_position, null);
            }
        }

        @Override
        public final void onTransitionPause() {
            // Reuses the taken array when one was tagged.
            if (savedLocation == null) {
                savedLocation = new int[2];
            }
            // Measure the location of the view in its current position
            view.getLocationOnScreen(savedLocation);
            // Records the location and the live translation, then resets to the resting
            // translation.
            targetView.setTag(R.id.transition_position, savedLocation);
            savedTranslationX = view.getTranslationX();
            savedTranslationY = view.getTranslationY();
            view.setTranslationX(startTranslationX);
            view.setTranslationY(startTranslationY);
        }

        @Override
        public final void onAnimationEnd(@NonNull Animator animator) {
            onAnimationEnd(animator, false);
        }

        @Override
        public final void onAnimationEnd(@NonNull Animator animator, boolean isReverse) {
            // A reversed run leaves the translation as it is.
            if (!isReverse) {
                view.setTranslationX(startTranslationX);
                view.setTranslationY(startTranslationY);
            }
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            // Marks the cancel so the tagged location survives for the next transition.
            wasCanceled = true;
            view.setTranslationX(startTranslationX);
            view.setTranslationY(startTranslationY);
        }

        @Override
        public final void onTransitionEnd(@NonNull Transition transition) {
            onTransitionComplete(transition);
        }

        @Override
        public final void onTransitionResume(@NonNull Transition transition) {
            // Puts back the translation saved in onTransitionPause.
            view.setTranslationX(savedTranslationX);
            view.setTranslationY(savedTranslationY);
        }

        @Override
        public final void onTransitionCancel(@NonNull Transition transition) {
            wasCanceled = true;
            view.setTranslationX(startTranslationX);
            view.setTranslationY(startTranslationY);
        }

        @Override
        public final void onTransitionComplete(@NonNull Transition transition) {
            // A canceled transition keeps the tag; only a completed one clears it.
            if (wasCanceled) {
                return;
            }
            targetView.setTag(R.id.transition_position, null);
        }

        @Override
        public final void onTransitionStart() {
        }
    }
}
