/*
 * Stateless helper, used through the shared HELPER instance, that sets which inset sides and which
 * inset types a window's layout params fit.
 */
package com;

import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

public final class WindowInsetsHelper4 {
    @NotNull
    public static final WindowInsetsHelper4 HELPER = new WindowInsetsHelper4();

    public final void setFitInsetsSides(@NotNull WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.setFitInsetsSides(i);
    }

    public final void setFitInsetsTypes(@NotNull WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.setFitInsetsTypes(i);
    }
}
