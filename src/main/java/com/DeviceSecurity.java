package com;

import android.content.Context;

/**
 * Device security checks over the application context (one scoped instance).
 */
public final class DeviceSecurity {
    public final Context context;

    public DeviceSecurity(Context context) {
        this.context = context;
    }
}
