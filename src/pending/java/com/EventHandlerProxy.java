/*
 * Wraps a measurement event listener in a binder stub registered under a fixed interface
 * descriptor. Each incoming event is passed straight to the listener.
 */
package com;

import android.os.Bundle;

public final class EventHandlerProxy extends BinderStub {
    public final MeasurementEvents.EventListener listener;

    public EventHandlerProxy(MeasurementEvents.EventListener listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String str, String str2) {
        this.listener.onEvent(timestamp, bundle, str, str2);
    }

    @Override
    public final int getIdentity() {
        // The identity comes from the wrapped listener, not from this proxy, so two proxies around
        // the same listener report equal identities.
        return System.identityHashCode(this.listener);
    }
}
