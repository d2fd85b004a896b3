/*
 * Caches at class load whether the device runs API 34 or later.
 */
package com;

import android.os.Build;

public final class Api34Support {
    public static final boolean isApi34OrLater = Build.VERSION.SDK_INT >= 34;
}
