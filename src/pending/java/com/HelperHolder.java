/*
 * Lazily creates a single PackageInfoProvider that every getHelper call then returns.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

public final class HelperHolder {
    public static final HelperHolder INSTANCE;
    public PackageInfoProvider helper;

    static {
        final HelperHolder holder = new HelperHolder();
        holder.helper = null;
        INSTANCE = holder;
    }

    @NonNull
    public static PackageInfoProvider getHelper(@NonNull Context context) {
        // Locking on INSTANCE means only one caller builds the provider; later calls get the same
        // object, whatever context they pass.
        synchronized (INSTANCE) {
            if (HelperHolder.INSTANCE.helper == null) {
                // The application context is preferred, so the long-lived provider holds it rather
                // than the caller's context; the passed context is used only when that is null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                HelperHolder.INSTANCE.helper = new PackageInfoProvider(context);
            }
            return HelperHolder.INSTANCE.helper;
        }
    }
}
