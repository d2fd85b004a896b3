/*
 * Reads an animator resource into timing and value data for each property. fromResource inflates
 * the resource and passes its animators to fromAnimators. fromAnimators requires every animator to
 * be an ObjectAnimator. Under each property name it stores the PropertyValuesHolder array and an
 * AnimatorTiming with delay, duration, interpolator and repeat settings. Equality and hashing use
 * only the timings.
 */
package com;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class MotionSpec {
    public final KeyedMap<String, AnimatorTiming> timings = new KeyedMap<>();
    public final KeyedMap<String, PropertyValuesHolder[]> propertyValues = new KeyedMap<>();

    /**
     * Returns null when the resource inflates to null or when anything throws, including the
     * IllegalArgumentException from fromAnimators. A failure is logged with the resource id in
     * hex.
     */
    public static MotionSpec fromResource(@NonNull Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are used. A nested AnimatorSet is not an
            // ObjectAnimator, so it makes the whole load fail and return null.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    @NonNull
    public static MotionSpec fromAnimators(@NonNull ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(propertyName, values);
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Null and AccelerateDecelerateInterpolator map to the shared
                // ACCELERATE_DECELERATE. Any AccelerateInterpolator or DecelerateInterpolator maps
                // to ACCELERATE or DECELERATE, whatever its factor. Any other interpolator is kept
                // as it is.
                if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                    if (interpolator instanceof AccelerateInterpolator) {
                        interpolator = Interpolators.ACCELERATE;
                    } else if (interpolator instanceof DecelerateInterpolator) {
                        interpolator = Interpolators.DECELERATE;
                    }
                } else {
                    interpolator = Interpolators.ACCELERATE_DECELERATE;
                }
                AnimatorTiming animatorTiming = new AnimatorTiming();
                animatorTiming.repeatCount = 0;
                animatorTiming.repeatMode = 1;
                animatorTiming.delay = startDelay;
                animatorTiming.duration = duration;
                animatorTiming.interpolator = interpolator;
                animatorTiming.repeatCount = objectAnimator.getRepeatCount();
                animatorTiming.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName2, animatorTiming);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    /**
     * Two specs with equal timings are equal even when their property values differ; hashCode
     * follows the same rule, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        return '\n' + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
