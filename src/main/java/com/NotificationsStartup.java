package com;

import android.content.Context;

/**
 * The startup step for the app's notification channels.
 */
public final class NotificationsStartup {
    public final NotificationChannels channels;
    public final Context context;

    public NotificationsStartup(NotificationChannels channels, Context context) {
        this.channels = channels;
        this.context = context;
    }
}
