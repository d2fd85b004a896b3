/*
 * Event handler that ignores every event, so the shared INSTANCE can stand in wherever a handler
 * is required.
 */
package com;

public final class NoOpEventListener<Event> implements EventHandler2 {
    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    /**
     * The event is dropped, whatever its type.
     */
    @Override
    public final void handle(Object event) {
        // No-op: drop the event
    }
}
