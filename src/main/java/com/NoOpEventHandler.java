/*
 * An EventHandler2 that discards everything it receives. The shared INSTANCE can stand wherever a
 * handler is required.
 */
package com;

public final class NoOpEventHandler<Event> implements EventHandler2 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler<>();

    @Override
    public final void handle(Object obj) {
        // Ignores every event.
    }
}
