package com;

/**
 * Shared stateless handler that ignores every event.
 */
public final class NoOpConsumer2<Event> implements EventHandler2 {
    public static final NoOpConsumer2 INSTANCE = new NoOpConsumer2<>();

    @Override
    public final void handle(Object obj) {
        // Ignores every event.
    }
}
