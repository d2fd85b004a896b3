/*
 * Single-argument function with two behaviors chosen by kind. DEFAULT_HANDLER (kind 0) sets a
 * semantics property to true on the given scope. LOG_HANDLER (any other kind) logs a DataStore
 * CorruptionException as a warning with the current process name and returns a new
 * MutablePreferences.
 */
package com;

import androidx.compose.ui.semantics.AccessibilityKey;
import androidx.datastore.core.CorruptionException;
import kotlin.reflect.KProperty;
import androidx.datastore.preferences.core.MutablePreferences;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsCorruptionHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final SettingsCorruptionHandler DEFAULT_HANDLER = new SettingsCorruptionHandler(1, 0);
    public static final SettingsCorruptionHandler LOG_HANDLER = new SettingsCorruptionHandler(1, 1);
    public final int kind;

    public SettingsCorruptionHandler(int i, int i2) {
        // The first argument is the lambda arity, 1 for both shared instances, and the second
        // selects the branch in invoke.
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                KProperty<Object>[] properties = BundleWriter.delegatedProperties;
                AccessibilityKey accessibilityKey = SemanticsProperties.l_2;
                KProperty<Object> property = BundleWriter.delegatedProperties[5];
                scopeHolder.set(accessibilityKey, Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CorruptionException exception = (CorruptionException) obj;
                StringBuilder sb = new StringBuilder("CorruptionException in settings DataStore in ");
                int i = Build.VERSION.SDK_INT;
                String processName;
                // Above API 33 Process.myProcessName is used, and API 28 through 33 use
                // Application.getProcessName. Older versions, or a null result, fall back to
                // ProcessNames.current, and then to an empty string if that is null too.
                if (i > 33) {
                    processName = android.os.Process.myProcessName();
                } else if (i < 28 || (processName = Application.getProcessName()) == null) {
                    String fallbackName = ProcessNames.current();
                    processName = fallbackName == null ? "" : fallbackName;
                }
                // The message reads "CorruptionException in settings DataStore in " followed by
                // the process name and a period, and the exception is attached to the warning.
                Log.w("FirebaseSessions", sb.append(processName).append('.').toString(), exception);
                return new MutablePreferences(1, true);
        }
    }
}
