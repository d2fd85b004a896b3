/*
 * One Handler on the main looper, created at class load, for main-thread posts.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class Handlers {

    @NotNull
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
