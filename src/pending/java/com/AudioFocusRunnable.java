/*
 * Applies one audio focus change to the manager reached through the listener's outer-instance
 * reference. The standard platform codes are handled: -3 and -2 are transient losses, -1 is a
 * permanent loss and 1 is a gain. Each case calls a fixed sequence of manager methods, and any
 * other value is only logged as an unknown focus change type.
 */
package com;

public final class AudioFocusRunnable implements Runnable {
    public final androidx.media3.exoplayer.b.a listener;
    public final int focusChange;

    public AudioFocusRunnable(androidx.media3.exoplayer.b.a listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.b manager = this.listener.this$0;
        int change = this.focusChange;
        // Both transient codes share this branch; -3 ends in c(4) alone, while -2 calls b(0)
        // before c(3).
        if (change == -3 || change == -2) {
            if (change != -2) {
                manager.c(4);
            } else {
                manager.b(0);
                manager.c(3);
            }
        } else if (change != -1) {
            if (change != 1) {
                SharedHelper.logWithCount(change, "Unknown focus change type: ", "AudioFocusManager");
            } else {
                manager.c(2);
                manager.b(1);
            }
        } else {
            manager.b(-1);
            manager.a();
            manager.c(1);
        }
    }

}
