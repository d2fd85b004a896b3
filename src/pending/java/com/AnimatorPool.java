/*
 * Abstract base for an animator driver that keeps a listener slot and a list filled with the
 * requested number of Segment.Entry objects. Subclasses supply the lifecycle steps from attach
 * through release.
 */
package com;

import android.animation.Animator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class AnimatorPool<T extends Animator> {
    public AnimatedDrawable listener;
    public final ArrayList pool = new ArrayList();

    /**
     * The loop adds one fresh entry per count, so a count of zero or less leaves the pool empty.
     */
    public AnimatorPool(int i) {
        for (int i2 = 0; i2 < i; i2++) {
            this.pool.add(new Segment.Entry());
        }
    }

    public abstract void attach(@NonNull AnimationCallbacks.Callback callback);

    public abstract void finish();

    public abstract void pause();

    public abstract void prepare();

    public abstract void release();

    public abstract void resume();
}
