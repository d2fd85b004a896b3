package com;

import android.content.Context;

/**
 * Shows alerts as system notifications; alerts come over the shared event bus.
 */
public final class SystemAlertSink {
    public final EventBus eventBus;
    public final Context context;

    public SystemAlertSink(EventBus eventBus, Context context) {
        this.eventBus = eventBus;
        this.context = context;
    }
}
