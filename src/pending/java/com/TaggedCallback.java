/*
 * One callback object that serves several roles for a single target, with the tag field affecting
 * only attachCompleter. Each method casts target to the type it expects, so calling a method meant
 * for another role throws ClassCastException.
 */
package com;

import java.util.Map;

public final class TaggedCallback implements CameraFutureContract.Attachable, Resolver.Provider, CallbackMarker2 {
    public final int tag;
    public final Object target;

    public TaggedCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        com.ixrevan.sns.internal.features.presentation.camera.c.a(
                (com.ixrevan.sns.internal.features.presentation.camera.c) this.target, (Map) result);
    }

    @Override
    public Object attachCompleter(CameraFutureContract.FutureCompleter completer) {
        // Tag 0 hands the completer to a DispatchRunnable on the source's executor, and every
        // other tag stores it on the listener; the returned string labels the operation.
        switch (this.tag) {
            case 0:
                TimedSource timedSource = (TimedSource) this.target;
                timedSource.executor.execute(new DispatchRunnable(0, timedSource, completer));
                return "updateSessionConfigAsync";
            default:
                CaptureCallbacks.RequestCompleteListener listener = (CaptureCallbacks.RequestCompleteListener) this.target;
                listener.completer = completer;
                return "RequestCompleteListener[" + listener + "]";
        }
    }

    @Override
    public Object get() {
        return ((DeferredValue) this.target).resolve();
    }
}
