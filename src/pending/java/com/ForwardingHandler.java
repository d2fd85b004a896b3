/*
 * Exposes a DragStartEvent as an InteractionEvent; it only stores the delegate and declares no
 * methods.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ForwardingHandler implements InteractionEvent {
    @NotNull
    public final DragStartEvent delegate;

    public ForwardingHandler(@NotNull DragStartEvent dragStartEvent) {
        this.delegate = dragStartEvent;
    }
}
