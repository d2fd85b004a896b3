/*
 * Adapter holding two untyped values whose meaning depends on which interface method is called. As
 * an Attachable it passes them to SurfaceRequest.h as an AtomicReference and a String tag,
 * together with the completer; as a scope configurator it reads them as a gestures listener and a
 * SentryScope.
 */
package com;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterBinding implements FutureBuilder.Attachable, CallbackMarker3 {
    public final Object reference;
    public final Object tag;

    public CompleterBinding(Object reference, Object tag) {
        this.reference = reference;
        this.tag = tag;
    }

    @Override
    public Object attachCompleter(FutureBuilder.FutureCompleter futureCompleter) {
        return SurfaceRequest.h((AtomicReference) this.reference, (String) this.tag, futureCompleter);
    }

    @Override
    public void configure(io.sentry.e scope) {
        io.sentry.android.core.internal.gestures.d listener = (io.sentry.android.core.internal.gestures.d) this.reference;
        SentryScope target = (SentryScope) this.tag;
        // Registers a gestures.c built from the listener, the scope and the target; stored values
        // of other types make the casts above throw ClassCastException.
        scope.H(new io.sentry.android.core.internal.gestures.c(listener, scope, target));
    }
}
