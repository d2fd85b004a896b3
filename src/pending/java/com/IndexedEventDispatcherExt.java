/*
 * Zero-argument callback that sends one fixed event to a handler, picked by the index given at
 * construction. Index 0 sends the open event, 1 DefaultHolder4.INSTANCE, 2 a FlagChanged intent
 * holding false, and 3 the info event. Any other index, negative ones included, sends the close
 * event.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedEventDispatcherExt implements Function0 {

    public final int index;
    public final EventHandler2 handler;

    public IndexedEventDispatcherExt(EventHandler2 handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                handler.handle(OpenActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                handler.handle(DefaultHolder4.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // A fresh FlagChanged is built on every invoke rather than shared.
                ScreenIntent.FlagChanged state = new ScreenIntent.FlagChanged(false);
                handler.handle(state);
                return Unit.INSTANCE;
            case 3:
                handler.handle(InfoActionEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                handler.handle(CloseActionEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
