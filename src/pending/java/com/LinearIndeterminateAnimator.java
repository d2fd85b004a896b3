/*
 * Animates the two line segments of an indeterminate linear progress indicator. One
 * animationFraction from 0 to 1 spans an 1800 ms cycle; ObjectAnimators write it through
 * ANIMATION_FRACTION, whose setter recomputes each segment's start and end from per-line delays,
 * durations and interpolators, then requests a redraw. resume lazily creates a repeating animator
 * and an end animator and starts the repeating one; pause cancels it and, if the indicator is
 * visible, lets the end animator carry the fraction on to 1.
 */
package com;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.pellaza.pa.markets.R;

import java.util.ArrayList;

public final class LinearIndeterminateAnimator extends AnimatorPool<ObjectAnimator> {
    public static final Property<LinearIndeterminateAnimator, Float> ANIMATION_FRACTION = new Property<>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateAnimator animator) {
            return animator.animationFraction;
        }

        @Override
        public void set(LinearIndeterminateAnimator animator, Float value) {
            animator.animationFraction = value;

            Interpolator[] interpolators = animator.interpolators;

            ArrayList<Segment.Indicator> segments = animator.pool;

            // Converts the fraction to milliseconds into the cycle; for segment i the head uses
            // index 2i and the tail 2i+1 of the delay, duration and interpolator arrays, so the
            // pool must hold at most two segments or the array reads go out of bounds. At fraction
            // 0.5 (900 ms) segment 1's head gets (900-333)/850 ≈ 0.67, while segment 0's head gets
            // (900-1267)/533, a negative input whose interpolated value is clamped into [0, 1].
            int currentAnimationTime = (int) (animator.animationFraction * 1800.0f);

            for (int i = 0; i < segments.size(); i++) {
                Segment.Indicator indicator = segments.get(i);
                int delay = LINE_DELAYS[2 * i];
                float start = ((float) (currentAnimationTime - delay)) / LINE_DURATIONS[2 * i];
                indicator.startFraction = MathHelper.clampFloat(interpolators[2 * i].getInterpolation(start), 0.0f, 1.0f);

                int delay2 = LINE_DELAYS[2 * i + 1];
                float end = ((float) (currentAnimationTime - delay2)) / LINE_DURATIONS[2 * i + 1];
                indicator.endFraction = MathHelper.clampFloat(interpolators[2 * i + 1].getInterpolation(end), 0.0f, 1.0f);
            }
            // A recolour requested through restartPending is applied on the next frame, giving
            // every segment the colour at currentSegment, and the request is cleared so it runs
            // once.
            if (animator.restartPending) {
                for (Segment.Indicator segment : segments) {
                    segment.color = animator.spec.indicatorColors[animator.currentSegment];
                }
                animator.restartPending = false;
            }
            animator.listener.invalidateSelf();
        }
    };
    /**
     * Milliseconds per line, in interpolator order; each delay plus its duration ends by 1800, so
     * every head and tail finishes within one cycle (for example 1267 + 533 = 1800).
     */
    public static final int[] LINE_DURATIONS = {533, 567, 850, 750};
    public static final int[] LINE_DELAYS = {1267, 1000, 333, 0};
    public final Interpolator[] interpolators;
    public final IndicatorSpec spec;
    public float animationFraction;
    public ObjectAnimator startAnimator;
    public int currentSegment = 0;
    public ObjectAnimator endAnimator;
    public boolean restartPending;

    public AnimatorCallback animatorCallback = null;

    @Override
    public void pause() {
        // Does nothing before resume has created the end animator or while it is already running.
        if ((endAnimator != null) && (!endAnimator.isRunning())) {
            prepare();

            if (listener.isVisible()) {
                endAnimator.setFloatValues(animationFraction, 1.0f);
                // Continues from the current fraction to 1 over the time left at full speed: at
                // fraction 0.25 that is 0.75 × 1800 = 1350 ms.
                endAnimator.setDuration((long) ((1.0f - animationFraction) * 1800.0f));
                endAnimator.start();
            }
        }
    }

    @Override
    public void resume() {
        if (startAnimator == null) {
            startAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0f, 1.0f});
            startAnimator.setDuration(1800L);
            startAnimator.setInterpolator(null);
            startAnimator.setRepeatCount(ValueAnimator.INFINITE);
            startAnimator.addListener(new AnimatorRepeatListener(this));
        }

        if (endAnimator == null) {
            // With only an end value, ObjectAnimator starts from the property's current value,
            // read through its getter.
            endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{1.0f});
            endAnimator.setDuration(1800L);
            endAnimator.setInterpolator(null);
            endAnimator.addListener(new AnimatorEndListener(this));
        }

        // Colours are reset to the first one before each start, so a resumed animation always
        // begins on indicatorColors[0].
        resetColors();
        startAnimator.start();
    }


    @Override
    public void finish() {
        animatorCallback = null;
    }

    public final void resetColors() {
        currentSegment = 0;
        for (Segment.Indicator segment : this.pool) {
            segment.color = spec.indicatorColors[0];
        }
    }

    public LinearIndeterminateAnimator(@NonNull Context context, @NonNull IndicatorSpec linearDrawingDelegate) {
        super(2);

        this.spec = linearDrawingDelegate;

        this.interpolators = new Interpolator[]{
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator),
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator),
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator),
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)
        };
    }

    @Override
    public void prepare() {
        if (startAnimator != null) {
            startAnimator.cancel();
        }
    }

    @Override
    public void release() {
        resetColors();
    }

    @Override
    public void attach(@NonNull IndicatorAnimationCallback callback) {
        animatorCallback = callback;
    }
}
