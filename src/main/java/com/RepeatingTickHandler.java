/*
 * Each handled message schedules a fresh empty message 1000 ms later on the same looper, so one
 * initial send starts a one-second tick that repeats until its messages are removed.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RepeatingTickHandler extends Handler {
    public RepeatingTickHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        sendMessageDelayed(obtainMessage(), 1000);
    }
}
