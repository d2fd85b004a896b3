/*
 * Enables or disables an app component through the PackageManager and swallows any exception, so
 * callers get no failure signal.
 */
package com;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;

public final class PackageComponentHelper {
    static {
        WorkLogger.tagWithPrefix("PackageManagerHelper");
    }

    public static void setComponentEnabled(@NonNull Context context, @NonNull Class<?> cls, boolean enabled) {
        try {
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is
            // COMPONENT_ENABLED_STATE_DISABLED; flag 1 is DONT_KILL_APP, so the change does not
            // stop the app.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            WorkLogger.get().getClass();
        } catch (Exception unused) {
            WorkLogger.get().getClass();
        }
    }
}
