/*
 * Adapts an EventHandler to the EventListener interface by passing each received InputEvent
 * straight to the wrapped handler.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EventForwarder implements EventListener {

    @NotNull
    public final EventHandler handler;

    public EventForwarder(@NotNull EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onEvent(@NotNull InputEvent event) {
        this.handler.handle(event);
    }
}
