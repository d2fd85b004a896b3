package com;

/**
 * Keeps the push token and announces changes on the shared event bus (the graph's PushTokenStore).
 */
public final class PushTokenStoreImpl implements PushTokenStore {
    public final EventBus eventBus;

    public PushTokenStoreImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
