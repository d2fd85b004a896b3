/*
 * Declares a readiness check plus accessors for a protobuf payload and a ProtoSnapshot.
 */
package com;

public interface ProtoSource {
    boolean isReady();

    com.google.protobuf.i0 getPayload();

    ProtoSnapshot getSnapshot();
}
