/*
 * Zero-argument callback whose kind field selects one of three actions on two captured objects.
 * Kind 0 returns an error message naming a key and the property delegate's type description. Kind
 * 1 sends a CategoryOptionsEvent through an EventHandler. Any other kind dismisses an optional
 * bottom sheet and then sends SheetClosedEvent.
 */
package com;

import com.google.firebase.events.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProvideErrorMessage implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProvideErrorMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Can not provide " + ((String) this.first) + " as " + ((FlagStore.PropertyDelegate) this.second).type.describe();
            case 1:
                ((EventHandler) this.first).send(new CategoryOptionsEvent((CategoryOptions) this.second));
                return Unit.INSTANCE;
            default:
                BottomSheetController bottomSheetController = (BottomSheetController) this.first;
                EventHandler eventHandler = (EventHandler) this.second;
                // The controller may be null; the close event is sent either way.
                if (bottomSheetController != null) {
                    bottomSheetController.dismiss();
                }
                eventHandler.send(SheetClosedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
