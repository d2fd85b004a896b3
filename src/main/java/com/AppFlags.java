/*
 * Two process-wide atomic flags, each starting false, that any thread can read and change without
 * a lock.
 */
package com;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class AppFlags {
    @NotNull
    public static final AtomicBoolean inForeground = new AtomicBoolean(false);

    @NotNull
    public static final AtomicBoolean inBackground = new AtomicBoolean(false);
}
