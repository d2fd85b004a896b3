/*
 * Abstract description of a transport target whose subclasses supply backend name, payload and
 * priority; createEvent packages the name and payload with a priority chosen by the caller.
 */
package com;

import android.util.Base64;

public abstract class TransportContext {

    public final ByteContent createEvent(Priority priority) {
        String backendName = getBackendName();
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        // The priority argument, not getPriority, goes into the event, and the payload is not
        // checked for null.
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        byte[] payload = getPayload();
        return new ByteContent(backendName, payload, priority);
    }

    public abstract String getBackendName();

    public abstract byte[] getPayload();

    public abstract Priority getPriority();

    public final String toString() {
        String backendName = getBackendName();
        Priority priority = getPriority();
        // The payload is Base64-encoded with flag 2 (NO_WRAP, so no line breaks) and shown as
        // empty when it is null.
        return DescriptorHasher.concat(getPayload() == null ? "" : Base64.encodeToString(getPayload(), 2), ")", new StringBuilder("TransportContext(" + backendName + ", " + priority + ", "));
    }
}
