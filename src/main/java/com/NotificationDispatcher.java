package com;

/**
 * Dispatches the app's alerts to its sinks (one scoped instance).
 */
public final class NotificationDispatcher implements AppConfig {
    public final AlertSinks sinks;

    public NotificationDispatcher(AlertSinks sinks) {
        this.sinks = sinks;
    }

    /** Who gets the main activity's activity results (BaseMainActivity.AppComponents.appConfig): no sign-in flow is running here. */
    @Override
    public ResultHandler getResultHandler() {
        return null;
    }
}
