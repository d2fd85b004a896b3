/*
 * Creates partial wake locks tagged "WorkManager: " plus the given name, and records each lock
 * with its tag in a shared registry.
 */
package com;

import android.content.Context;
import android.os.PowerManager;

import org.jetbrains.annotations.NotNull;

public final class WakeLockFactory {

    @NotNull
    public static final String TAG = Logger2.tagWithPrefix("WakeLocks");

    @NotNull
    public static final PowerManager.WakeLock newWakeLock(@NotNull Context context, @NotNull String str) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String tag = MiscUtils.concat("WorkManager: ", str);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen
        // may turn off.
        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, tag);
        // Writes to the shared tag map happen under the registry lock; the wake lock is returned
        // without being acquired.
        synchronized (WakeLockRegistry.INSTANCE) {
            String put = WakeLockRegistry.wakeLockTags.put(newWakeLock, tag);
        }
        return newWakeLock;
    }
}
