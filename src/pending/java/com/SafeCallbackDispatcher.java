/*
 * Recycles resource holders either at once or later on the main thread. dispatchCallback runs
 * under the instance lock and recycles inline when no inline recycle is under way and posting is
 * not forced; otherwise it posts a message that MessageCallback turns into a recycle on the main
 * looper.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SafeCallbackDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    public boolean busy;

    public final synchronized void dispatchCallback(ResourceHolder2<?> callback, boolean forcePost) {
        // Recycles inline unless a recycle is already running or posting is forced.
        if (!this.busy && !forcePost) {
            // The flag makes a recycle that re-enters dispatchCallback on the same thread post its
            // work instead of nesting.
            this.busy = true;
            callback.recycle();
            this.busy = false;
        } else {
            Message msg = this.handler.obtainMessage(REMOVE_CALLBACK, callback);
            msg.sendToTarget();
        }
    }

    public static final class MessageCallback implements Handler.Callback {
        public MessageCallback() {
        }

        @Override
        public final boolean handleMessage(Message msg) {
            if (msg.what == REMOVE_CALLBACK) {
                ((ResourceHolder2) msg.obj).recycle();
                return true;
            }
            return false;
        }
    }

    private static final int REMOVE_CALLBACK = 1;
}
