/*
 * Posts player events to a handler's thread for delivery. Without a handler, each event is dropped
 * silently.
 */
package com;

import android.os.Handler;

public final class PlayerEventDispatcher {
    public final Handler handler;
    public final androidx.media3.exoplayer.e.b listener;

    public PlayerEventDispatcher(Handler handler, androidx.media3.exoplayer.e.b bVar) {
        this.handler = handler;
        this.listener = bVar;
    }

    public final void dispatchEvent(PlayerEvent playerEvent) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchRunnable5(4, this, playerEvent));
        }
    }
}
