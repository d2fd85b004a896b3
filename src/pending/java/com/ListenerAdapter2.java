/*
 * Turns a one-argument callback into an action sent to an event handler, chosen by the kind fixed
 * at construction. Kind 0 casts the argument to List and wraps it in SetItems, kind 1 ignores it
 * and sends a new InputAction, and any other kind sends the Close singleton and returns TRUE
 * instead of Unit.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerAdapter2 implements Function1 {
    public final int kind;
    public final EventHandler2 callback;

    public ListenerAdapter2(EventHandler2 eventHandler, int i) {
        this.kind = i;
        this.callback = eventHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FilterAction.SetItems setItems = new FilterAction.SetItems((List) obj);
                this.callback.dispatch(setItems);
                return Unit.INSTANCE;
            case 1:
                InputAction inputAction = new InputAction();
                this.callback.dispatch(inputAction);
                return Unit.INSTANCE;
            default:
                ScreenAction.Close close = ScreenAction.Close.INSTANCE;
                this.callback.dispatch(close);
                return Boolean.TRUE;
        }
    }
}
