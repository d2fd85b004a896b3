/*
 * Runs onHidden only when the state's channel has an event callback and that callback returns true
 * for SheetVisibility.Hidden. A null state value, channel or callback ends the call without
 * action, and every path returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HiddenStateInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0<Unit> onHidden;
    public final MutableState<ViewStateValue> stateHolder;

    public HiddenStateInvoker(Function0<Unit> onHidden, MutableState<ViewStateValue> stateHolder) {
        super(0);
        this.onHidden = onHidden;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        ViewStateValue value = this.stateHolder.getValue();
        if (value != null) {
            ProgressChannel callbacks = value.channel;
            if (callbacks != null) {
                Function1 eventCallback = callbacks.eventCallback;
                // A callback result that is not a Boolean makes the cast throw ClassCastException.
                if (eventCallback != null && ((Boolean) eventCallback.invoke(SheetVisibility.Hidden)).booleanValue()) {
                    this.onHidden.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
