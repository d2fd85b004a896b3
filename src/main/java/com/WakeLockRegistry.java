/*
 * Singleton holding a global weak-keyed map from wake locks to tag strings, so an entry is dropped
 * once its wake lock is no longer strongly referenced.
 */
package com;

import android.os.PowerManager;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class WakeLockRegistry {
    @NotNull
    public static final WakeLockRegistry INSTANCE = new WakeLockRegistry();

    @NotNull
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLockTags = new WeakHashMap<>();
}
