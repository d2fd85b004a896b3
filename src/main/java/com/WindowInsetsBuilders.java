/*
 * Static factory that returns a new, empty WindowInsets.Builder to callers.
 */
package com;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
