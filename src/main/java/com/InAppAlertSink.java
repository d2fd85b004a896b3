package com;

/**
 * Shows alerts inside the app; alerts come over the shared event bus.
 */
public final class InAppAlertSink {
    public final EventBus inAppEventBus;

    public InAppAlertSink(EventBus inAppEventBus) {
        this.inAppEventBus = inAppEventBus;
    }
}
