/*
 * Adapts an action callback to an event handler: each onEvent sends DefaultPolicy5.INSTANCE to it.
 */
package com;

public final class LifecycleForwarder implements ActionCallback {

    public final EventHandler2 handler;

    public LifecycleForwarder(EventHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public final void onEvent() {
        handler.handle(DefaultPolicy5.INSTANCE);
    }
}
