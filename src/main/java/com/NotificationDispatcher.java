package com;

/**
 * Dispatches the app's alerts to its sinks (one scoped instance).
 */
public final class NotificationDispatcher {
    public final AlertSinks sinks;

    public NotificationDispatcher(AlertSinks sinks) {
        this.sinks = sinks;
    }
}
