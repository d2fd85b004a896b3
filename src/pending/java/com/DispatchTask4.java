/*
 * Runs one of two deferred actions chosen by kind. Kind 0 delivers a call result to an
 * ApiCallback, and any other kind removes a future from a PendingInputTracker's pending
 * collection. The three Object fields are cast according to kind, so the caller must supply values
 * of the matching types.
 */
package com;

import java.io.IOException;
import java.util.Objects;

public final class DispatchTask4 implements Runnable {
    public final int kind;
    public final Object target, callback, payload;

    public DispatchTask4(Object target, Object callback, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CallAdapterFactory.ExecutorCall.Relay relay = (CallAdapterFactory.ExecutorCall.Relay) this.target;
                ApiCallback apiCallback = (ApiCallback) this.callback;
                ApiResponse response = (ApiResponse) this.payload;
                CallAdapterFactory.ExecutorCall call = relay.outer;
                // If the underlying call was canceled, the callback gets an IOException failure
                // instead of the response.
                if (call.delegate.isCanceled()) {
                    apiCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    apiCallback.onResponse(call, response);
                }
                return;
            default:
                PendingInputTracker tracker = (PendingInputTracker) this.target;
                PendingInputTracker.Request request = (PendingInputTracker.Request) this.callback;
                PendingInputFuture future = (PendingInputFuture) this.payload;
                tracker.getClass();
                Objects.toString(request);
                tracker.pending.remove(future);
                return;
        }
    }
}
