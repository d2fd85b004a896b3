/*
 * Handler that completes a bridge to a bound service. When a message's what matches the bridge's
 * reply id, it delivers the data Bundle, or null if the bundle carries an error type, and then
 * unbinds the service. Messages with any other what are ignored. Objects listed by CrashShield are
 * skipped, and any throwable goes to CrashShield, which lists this handler when enabled so later
 * messages are ignored.
 */
package com;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

public final class ResultHandler extends Handler {
    public final ServiceBridge bridge;

    public ResultHandler(ServiceBridge bridge) {
        super();
        this.bridge = bridge;
    }

    @Override
    public final void handleMessage(@NotNull Message msg) {
        if (CrashShield.shieldedObjects.contains(this)) {
            return;
        }
        try {
            ServiceBridge bridge2 = this.bridge;
            if (msg.what == bridge2.replyMessageId) {
                Bundle data = msg.getData();
                if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                    bridge2.deliverResult(null);
                } else {
                    bridge2.deliverResult(data);
                }
                // unbindService throws IllegalArgumentException when the connection is no longer
                // registered; that exception is caught here so it does not reach the outer catch.
                try {
                    bridge2.context.unbindService(bridge2);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
        }
    }
}
