/*
 * Thin static wrappers over two platform calls: turning off status bar contrast enforcement on a
 * window, and setting system gesture insets on a WindowInsets builder.
 */
package com;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

public final class WindowInsetsHelper3 {
   public static void disableStatusBarContrastEnforcement(Window window) {
      window.setStatusBarContrastEnforced(false);
   }

   public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemGestureInsets(insets);
   }
}
