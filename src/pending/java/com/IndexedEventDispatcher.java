/*
 * Zero-argument callback that sends one fixed event to a handler, chosen by the index given at
 * construction. Index 0 sends the primary action, 1 the secondary action, and 2 a BooleanFlag4
 * holding false. Any other index, including negative ones, sends the dismiss event.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedEventDispatcher implements Function0 {

    public final int index;
    public final EventHandler2 handler;

    public IndexedEventDispatcher(EventHandler2 handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                handler.handle(PrimaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                handler.handle(SecondaryActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // A new flag object is built on each call, so the handler receives a distinct
                // instance every time.
                BooleanFlag4 flag = new BooleanFlag4(false);
                handler.handle(flag);
                return Unit.INSTANCE;
            default:
                handler.handle(DismissActionEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
