/*
 * Serves as a one-argument Kotlin callback. It takes a loaded bitmap and forwards it to the event
 * sink as an ImageLoadedEvent, keyed by the loaded instrument's key and carrying a StateUpdater
 * bound to the placeholder state. It returns Unit.
 */
package com;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCallback2 implements Function1 {

    public final InstrumentState.Loaded config;
    public final EventHandler2 sink;
    public final androidx.compose.runtime.MutableState placeholder;

    public BitmapCallback2(EventHandler2 sink, InstrumentState.Loaded config, androidx.compose.runtime.MutableState placeholder) {
        super();
        this.sink = sink;
        this.config = config;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Bitmap or the cast throws.
        Bitmap bitmap = (Bitmap)p0;
        ImageLoadedEvent event = new ImageLoadedEvent(this.config.key, bitmap, new StateUpdater(this.placeholder, 1));
        this.sink.handle(event);
        return Unit.INSTANCE;
    }
}
