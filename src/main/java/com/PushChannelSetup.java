package com;

/**
 * Sets up the notification channels that pushes arrive on.
 */
public final class PushChannelSetup {
    public final NotificationChannels channels;
    public final AppMetadata appMetadata;

    public PushChannelSetup(NotificationChannels channels, AppMetadata appMetadata) {
        this.channels = channels;
        this.appMetadata = appMetadata;
    }
}
