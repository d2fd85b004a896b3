/*
 * Routes replies from a messenger to the pending requests of its IPC client, keyed by the request
 * id carried in arg1.
 */
package com;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class MessengerResponseHandler implements Handler.Callback {
    public final MessengerIpcClient client;

    public MessengerResponseHandler(MessengerIpcClient messengerIpcClient) {
        this.client = messengerIpcClient;
    }

    @Override  // android.os.Handler$Callback
    public final boolean handleMessage(Message message) {
        int v = message.arg1;
        Log.isLoggable("MessengerIpcClient", 3);
        MessengerIpcClient messengerIpcClient = this.client;
        IpcRequest request;
        // Lookup, removal and releaseIfIdle happen under the client's lock, so a reply is matched
        // to at most one request. A duplicate or late reply for the same id finds nothing and is
        // only logged.
        synchronized(messengerIpcClient) {
            request = (IpcRequest)messengerIpcClient.pendingRequests.get(v);
            if(request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + v);
                return true;
            }
            messengerIpcClient.pendingRequests.remove(v);
            messengerIpcClient.releaseIfIdle();
        }
        Bundle bundle0 = message.getData();
        // The request is completed outside the lock. A true unsupported flag fails it, and a
        // missing flag counts as false.
        if(bundle0.getBoolean("unsupported", false)) {
            request.fail(new IpcException("Not supported by GmsCore", null));
        }
        else {
            request.handleResponse(bundle0);
        }
        return true;
    }
}
