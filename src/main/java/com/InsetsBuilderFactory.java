/*
 * Returns a WindowInsets.Builder started from the given insets, ready for changes.
 */
package com;

import android.view.WindowInsets;

public final class InsetsBuilderFactory {
    public static WindowInsets.Builder createInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
