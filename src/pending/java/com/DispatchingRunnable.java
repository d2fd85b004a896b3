/*
 * Runnable that picks one of four calls by kind and casts target to the type that call needs.
 */
package com;

import com.appsflyer.internal.AFj1mSDK;

public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchingRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Any kind other than 0, 1 or 2 takes the default branch, and a target of the wrong type
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((AnimationHost) this.target).updateState(2);
                return;
            case 1:
                ((io.sentry.D) this.target).loadLazyFields();
                return;
            case 2:
                AFj1mSDK.a((AFj1mSDK) this.target);
                return;
            default:
                com.ixrevan.sns.core.presentation.base.g.d((com.ixrevan.sns.core.presentation.base.g) this.target);
                return;
        }
    }
}
