/*
 * Reads only the navigation bar insets from a WindowInsets, using the type-mask getInsets call
 * that Android offers from API 30.
 */
package com;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper2 {
    public static Insets getSystemInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.navigationBars());
    }
}
