/*
 * One class that fills three listener roles. Its field-adapter check always answers false, its
 * event handler acts according to the type code, and its binder returns a scheduled executor from
 * the Firebase executors registrar.
 */
package com;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class TypedCallback implements JsonFieldAdapter.Listener, Binder2, EventListeners.Event {
    public final int type;

    public TypedCallback(int i) {
        this.type = i;
    }

    @Override // com.JsonFieldAdapter.Listener
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override // com.EventListeners.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Cancelable) obj).getClass();
                return;
            // Every type other than 0 tells a player observer that a seek was processed.
            default:
                ((Player.Observer) obj).onSeekProcessed();
                return;
        }
    }

    @Override // com.Binder2
    public final Object create(TransportRequest transportRequest) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    public TypedCallback(Cancelable.Handle handle, Exception e) {
        this.type = 0;
    }
}
