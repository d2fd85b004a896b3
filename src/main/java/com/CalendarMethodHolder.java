/*
 * Holds a shared gRPC method descriptor for event queries and a small key type hierarchy.
 */
package com;

public final class CalendarMethodHolder {
    public static volatile io.grpc.MethodDescriptor<EventsProto.Query, EventsProto.EventList> listeners;

    public abstract static class Key {
    }

    public static final class DefaultKey extends Key {
    }
}
