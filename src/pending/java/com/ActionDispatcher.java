/*
 * Zero-argument callback that sends one event to the handler, chosen by id: 0 sends ClickEvent, 1
 * sends a ResetEvent built with null, and any other id, negatives included, sends DismissEvent;
 * every branch returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int id;
    public final EventHandler2 handler;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.handler.send(ClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.handler.send(new ResetEvent(null));
                return Unit.INSTANCE;
            default:
                this.handler.send(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public ActionDispatcher(EventHandler2 eventHandler2, int id) {
        this.id = id;
        this.handler = eventHandler2;
    }
}
