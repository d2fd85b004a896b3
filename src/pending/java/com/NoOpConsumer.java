/*
 * Consumer that casts each event to ScreenEvent and then ignores it; one shared INSTANCE.
 */
package com;

public final class NoOpConsumer<Event> implements Convert2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override // com.Convert2
    public final void accept(Object obj) {
        ScreenEvent screenEvent = (ScreenEvent) obj;
    }
}
