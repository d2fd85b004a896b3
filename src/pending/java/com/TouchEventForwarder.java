/*
 * Passes each MotionEvent it receives to the owner's touchListener and returns Unit.
 */
package com;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchEventForwarder extends kotlin.jvm.internal.Lambda implements Function1 {
    public final MotionEventHandler owner;

    public TouchEventForwarder(MotionEventHandler owner) {
        this.owner = owner;
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        MotionEvent event = (MotionEvent) input;
        // The listener is read again on every event, so a listener replaced on the owner applies
        // from the next event onward.
        LambdaDispatcher handler = this.owner.touchListener;
        if(handler == null) {
            handler = null;
        }
        // touchListener must be set before events arrive; when it is null this call throws
        // NullPointerException.
        handler.invoke(event);
        return Unit.INSTANCE;
    }
}
