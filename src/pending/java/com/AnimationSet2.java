/*
 * Runs a group of view animations together and reports them as one. start2 applies the shared
 * duration and interpolator to each handle, attaches a counting listener when an outer listener is
 * set, and starts each view's animator. The counting listener forwards only the first onStart, and
 * forwards onEnd only after every item has ended; it then resets itself and clears running. The
 * running flag stops start2 and cancel from acting twice.
 */
package com;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationSet2 {
    public final ArrayList<ViewAnimationHandle> items = new ArrayList();
    public final AnimationCallbackAdapter counterListener = new AnimationCallbackAdapter(15) {
        public int finishedCount;
        public boolean started;

        @Override
        public final void onStart() {
            if (!this.started) {
                this.started = true;
                AnimationCallback listener = AnimationSet2.this.listener;
                if (listener != null) {
                    listener.onStart();
                }
            }
        }

        @Override
        public final void onEnd() {
            int i = this.finishedCount + 1;
            this.finishedCount = i;
            AnimationSet2 animationSet2 = AnimationSet2.this;
            // Ends are counted against the current item count, so with three items the outer onEnd
            // fires on the third end.
            if (i == animationSet2.items.size()) {
                AnimationCallback listener = animationSet2.listener;
                if (listener != null) {
                    listener.onEnd();
                }
                this.finishedCount = 0;
                this.started = false;
                AnimationSet2.this.running = false;
            }
        }
    };
    public long duration = -1;
    public Interpolator interpolator;
    public AnimationCallback listener;
    public boolean running;

    public final void cancel() {
        if (this.running) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                ((ViewAnimationHandle) it.next()).cancel2();
            }
            this.running = false;
        }
    }

    public final void start2() {
        if (!this.running) {
            ArrayList<ViewAnimationHandle> arrayList = this.items;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ViewAnimationHandle viewAnimator = (ViewAnimationHandle) it.next();
                long duration = this.duration;
                // The default duration of -1 leaves each handle's own duration unchanged.
                if (duration >= 0) {
                    viewAnimator.setDuration2(duration);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    View view = viewAnimator.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }
                // Without an outer listener the counter is not attached, so ends never clear
                // running and it stays true until cancel.
                if (this.listener != null) {
                    viewAnimator.setListener2(this.counterListener);
                }
                View view2 = viewAnimator.viewRef.get();
                if (view2 != null) {
                    view2.animate().start();
                }
            }
            this.running = true;
        }
    }
}
