/*
 * Stateless singleton that reports an activity's current window bounds through the platform
 * WindowManager.
 */
package com;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

public final class WindowBoundsProvider implements WindowBoundsSource {
    @NotNull
    public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

    @Override
    @NotNull
    public final Rect getWindowBounds(@NotNull Activity activity) {
        // getCurrentWindowMetrics needs API level 30 or higher; the returned Rect covers the whole
        // window, including system bar areas.
        return ((WindowManager) activity.getSystemService(WindowManager.class)).getCurrentWindowMetrics().getBounds();
    }
}
