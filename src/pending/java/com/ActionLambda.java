/*
 * A no-argument callback whose behaviour is chosen by an integer kind, with two untyped slots
 * whose meaning depends on that kind. Kinds 0 and 1 update UI state and send an event to a
 * handler; any other kind builds a text describing a channel's state and an event.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // For kind 0 the slots must hold a handler and a mutable Boolean state; the
                    // state is set to true before the event is sent.
                    EventHandler2 handler = (EventHandler2) this.first;
                    ((androidx.compose.runtime.MutableState) this.second).setValue(Boolean.TRUE);
                    handler.onEvent(DefaultPolicy3.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    EventHandler2 handler = (EventHandler2) this.first;
                    EventFeedbackState feedback = (EventFeedbackState) this.second;
                    // The clear event goes out before the feedback counter is reset to 0.
                    handler.onEvent(ClearEvent.INSTANCE);
                    feedback.setIntValue(0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Channel channel = (Channel) this.first;
                    Event event = (Event) this.second;
                    // Uses Kotlin class simple names, e.g. a state of class Idle and an event of
                    // class Tap give "State: Idle; event: Tap".
                    return "State: " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(channel.state.getClass()).getSimpleName() + "; event: " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(event.getClass()).getSimpleName();
                }
        }
    }
}
