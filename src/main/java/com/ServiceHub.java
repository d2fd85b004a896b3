package com;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a context and the storage built from it.
 */
public final class ServiceHub {
    @NotNull
    public final Context context;
    @NotNull
    public final ServiceStorage storage;

    public ServiceHub(@NotNull Context context) {
        this.context = context;
        this.storage = new ServiceStorage(context);
    }

    /** The notification side of the storage (the system's notification settings of the app). */
    @NotNull
    public final ServiceStorage getNotificationHelper() {
        return this.storage;
    }
}
