/*
 * Adapts an EventListener callback to ListenerOwner.dispatch, passing the state fixed at
 * construction ahead of each event's payload and scope.
 */
package com;

public final class ListenerBinding2 implements EventDispatcher.EventListener {
    public final ListenerOwner owner;
    public final Object state;

    public ListenerBinding2(ListenerOwner listenerOwner, Object obj) {
        this.owner = listenerOwner;
        this.state = obj;
    }

    @Override
    public final void onEvent(EventPayload eventPayload, EventScope eventScope) {
        this.owner.dispatch(this.state, eventPayload, eventScope);
    }
}
