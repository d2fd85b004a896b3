/*
 * Runnable whose kind picks one of three actions on the held target: kind 0 opens a command
 * queue's reader and starts the queue, kind 1 passes the target to AFb1rSDK.a, and any other kind
 * calls e() on the integration.
 */
package com;

import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFd1kSDK;

import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable8(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CommandQueue sessionCommandQueue = (CommandQueue) this.target;
                try {
                    sessionCommandQueue.reader.open();
                    // getAndSet lets only the first run start the queue; later runs still reopen
                    // the reader.
                    if (!sessionCommandQueue.started.getAndSet(true)) {
                        sessionCommandQueue.start();
                        return;
                    }
                    return;
                } catch (FrameReader.ReadException e) {
                    // run cannot throw checked exceptions, so the read failure is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            case 1:
                AFb1rSDK.a((AFd1kSDK) this.target);
                return;
            default:
                ((SystemEventsBreadcrumbsIntegration) this.target).e();
        }
    }
}
