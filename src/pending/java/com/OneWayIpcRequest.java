/*
 * Represents an IPC request that expects only an acknowledgement. A response with "ack" true
 * resolves the result with null; anything else fails the request.
 */
package com;

import android.os.Bundle;
import android.util.Log;

public final class OneWayIpcRequest extends IpcRequest {
    public OneWayIpcRequest(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        // A bundle without the key defaults to false and fails.
        if (bundle.getBoolean("ack", false)) {
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                // Level 3 is Log.DEBUG, so toString runs only when debug logging is enabled for
                // this tag.
                toString();
            }
            resultSource.setResult(null);
            return;
        }
        fail(new IpcRequestException("Invalid response to one way request", null));
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }
}
