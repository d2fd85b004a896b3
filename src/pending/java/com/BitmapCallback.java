/*
 * Turns each Bitmap it is invoked with into a BitmapEvent dispatched through the stored
 * EventHandler2. The event pairs the bitmap with the loaded state's source and the stored
 * callback.
 */
package com;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BitmapCallback implements Function1 {
    public final EventHandler2 eventHandler;
    public final InstrumentState.Loaded events;
    public final Function0 callback;

    public BitmapCallback(InstrumentState.Loaded priceAlertsEvents, EventHandler2 eventHandler2, Function0 function0) {
        this.eventHandler = eventHandler2;
        this.events = priceAlertsEvents;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than a Bitmap fails this cast; a null passes into the event.
        Bitmap it = (Bitmap) obj;
        BitmapEvent event = new BitmapEvent(this.events.source, it, this.callback);
        this.eventHandler.dispatch(event);
        return Unit.INSTANCE;
    }
}
