/*
 * Adapts a one-argument callback into events for EventHandler2, with the variant number choosing
 * how the argument is cast and wrapped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder2 implements Function1 {
    public final int variant;
    public final EventHandler2 handler;

    public EventForwarder2(EventHandler2 eventHandler, int i) {
        this.variant = i;
        this.handler = eventHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 wraps a SourceOption, 1 a TargetOption, 2 a search string; any other value
        // treats the argument as a TransferFormState and dispatches it with a callback built on
        // variant 3.
        switch (this.variant) {
            case 0:
                // Each cast throws ClassCastException if the argument's type does not match the
                // variant.
                SourceOption sourceOption = (SourceOption) obj;
                this.handler.handle(new SourceOptionChosen(sourceOption));
                return Unit.INSTANCE;
            case 1:
                TargetOption targetOption = (TargetOption) obj;
                this.handler.handle(new TransferIntent.TargetOptionChosen(targetOption));
                return Unit.INSTANCE;
            case 2:
                this.handler.handle(new ActionSearch((String) obj));
                return Unit.INSTANCE;
            default:
                com.pellaza.transfers.transfer.ui.TransferUiEvents.dispatchState((TransferFormState) obj, new TransferEventCallback(this.handler, 3));
                return Unit.INSTANCE;
        }
    }
}
