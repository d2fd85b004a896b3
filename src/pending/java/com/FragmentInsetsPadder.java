/*
 * Pads the given view with the status bar height at the top and the navigation bar size at the
 * bottom, with zero left and right padding, in method j. On API 30 and later both values come from
 * the current window metrics' insets. On older releases the top comes from the status_bar_height
 * dimension, or from the visible display frame when that resource is missing. The bottom then
 * comes from the gap between the display's usable and real size.
 */
package com;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public final class FragmentInsetsPadder extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void j(@NotNull Fragment fragment, @NotNull View view) {
        int bottomInset;
        int navigationBarSize;
        FragmentActivity activity = fragment.requireActivity();
        // The top inset is measured through the activity's window manager; the bottom uses the
        // fragment context's own window manager.
        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
        int systemWindowInsetTop = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            systemWindowInsetTop = StatusBarInsets.of(windowManager.getCurrentWindowMetrics().getWindowInsets()).top;
        } else {
            int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists.
            if (identifier > 0) {
                systemWindowInsetTop = activity.getResources().getDimensionPixelSize(identifier);
            } else {
                // Without the resource, the top of the visible display frame gives the space taken
                // above the content.
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                systemWindowInsetTop = rect.top;
            }
        }
        Context context = fragment.requireContext();

        WindowManager contextWindowManager = (WindowManager) context.getSystemService("window");
        Point point = new Point();
        Point realPoint = new Point();
        if (Build.VERSION.SDK_INT >= 30) {
            bottomInset = NavigationBarInsets.of(contextWindowManager.getCurrentWindowMetrics().getWindowInsets()).bottom;
        } else {
            // The navigation bar takes up the difference between the usable and the real display size.
            Display defaultDisplay = contextWindowManager.getDefaultDisplay();
            // When there is no default display, both points stay at 0,0, and the bottom inset
            // becomes 0.
            if (defaultDisplay != null) {
                defaultDisplay.getSize(point);
                defaultDisplay.getRealSize(realPoint);
            }
            int width = point.x;
            int realWidth = realPoint.x;
            // A narrower usable width means the bar sits on the side, for example 2220 usable and
            // 2340 real gives 120. Otherwise the height difference is used, for example 2220 and
            // 2340 again gives 120, and 0 when the sizes are equal.
            if (width < realWidth) {
                navigationBarSize = realWidth - width;
            } else {
                int height = point.y;
                int realHeight = realPoint.y;
                navigationBarSize = height < realHeight ? realHeight - height : 0;
            }
            bottomInset = navigationBarSize;
        }
        // Replaces any existing padding on the view.
        view.setPadding(0, systemWindowInsetTop, 0, bottomInset);
    }
}
