/*
 * Lifecycle observer whose kind picks the handling: kind 0 passes each event to target as a
 * Function1, while any other kind hands target, host and event to
 * ActivityResultOwner.onLifecycleEvent; a mismatched target type fails on the first event.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class LifecycleEventHandler implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleHost host, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(event);
                return;
            default:
                ActivityResultOwner.onLifecycleEvent((ActivityResultOwner) this.target, host, event);
                return;
        }
    }
}
