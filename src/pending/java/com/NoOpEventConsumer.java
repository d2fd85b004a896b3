package com;

/**
 * Takes account settings events and acts on none of them; other event types throw
 * ClassCastException.
 */
public final class NoOpEventConsumer<Event> implements EventHandler {
    public static final NoOpEventConsumer INSTANCE = new NoOpEventConsumer<>();

    @Override // com.EventHandler
    public final void accept(Object obj) {
        // only checks the event type, nothing is handled
        AccountSettingsEvent event = (AccountSettingsEvent) obj;
    }
}
