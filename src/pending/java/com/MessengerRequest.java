/*
 * Base for a request sent over a messenger channel, holding an id, a what code, a data bundle and
 * a completion source. send completes the source's task with the given message. Subclasses decide
 * how a response bundle is handled and whether the request is one-way.
 */
package com;

import android.os.Bundle;
import android.util.Log;

public abstract class MessengerRequest {

    public final int id;
    public final Bundle data;
    public final CompletionSource completionSource;
    public final int what;

    public MessengerRequest(int id, int what, Bundle data) {
        CompletionSource completionSource = new CompletionSource();
        this.completionSource = completionSource;
        this.id = id;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    @Override
    public final String toString() {
        return "Request { what=" + this.what + " id=" + this.id + " oneWay=" + isOneWay() + "}";
    }

    public final void send(MessengerMessage messengerMessage) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            toString();
            messengerMessage.toString();
        }
        // Completes the request's task with the message, so anything waiting on that task gets
        // this result.
        completionSource.task.setResult(messengerMessage);
    }
}
