/*
 * Contract for handlers that expose an interaction channel, filter events with canHandle, and send
 * events through a continuation-taking sendEvent.
 */
package com;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface StateHandler {
    @NotNull
    InteractionFlow getChannel();

    boolean canHandle(@NotNull InteractionEvent event);

    Object sendEvent(@NotNull InteractionEvent interactionEvent, @NotNull Completion<? super Unit> continuation);
}
