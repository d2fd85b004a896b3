/*
 * Wraps one interaction flow so that events can be sent by suspending or by a non-blocking
 * attempt. Both paths emit into the same channel that getChannel exposes to collectors.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * State handler implementation that delivers events via a flow.
 */
public final class EventFlowWrapper implements StateHandler {
    @NotNull
    public final InteractionFlow channel = FlowFactory.create(0, 16, OverflowStrategy.DROP_OLDEST, 1);

    @Override
    public final InteractionFlow getChannel() {
        return channel;
    }

    @Override
    public final Object sendEvent(@NotNull InteractionEvent interactionEvent, @NotNull SuspendContinuation<? super Unit> continuation) {
        Object object = this.channel.emit(interactionEvent, continuation);
        // The suspension marker is passed back unchanged so that the caller suspends. A completed
        // emit reports Unit.
        return object == SuspendMarkers.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final boolean canHandle(@NotNull InteractionEvent interactionEvent) {
        // canHandle returns the tryEmit result, so a false value means the event was not
        // delivered.
        return this.channel.tryEmit(interactionEvent);
    }
}
