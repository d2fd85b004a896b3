/*
 * Turns a UI callback value into an event for the captured handler. Kind 0 wraps a Boolean in
 * ToggleChanged, and any other kind wraps a TextFieldValue in PhoneInputChanged.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder2 implements Function1 {
    public final int kind;
    public final EventHandler handler;

    public ResultForwarder2(EventHandler eventHandler, int i) {
        this.kind = i;
        this.handler = eventHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EventHandler eventHandler = this.handler;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                eventHandler.accept(new ToggleChanged(booleanValue));
                return Unit.INSTANCE;
            // Each event is passed to the handler at once, and Unit is returned.
            default:
                androidx.compose.ui.text.input.TextFieldValue phoneInputEvent = (androidx.compose.ui.text.input.TextFieldValue) obj;
                eventHandler.accept(new PhoneInputChanged(phoneInputEvent));
                return Unit.INSTANCE;
        }
    }
}
