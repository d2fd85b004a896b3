/*
 * Static helper that sets the given insets on a window-insets builder for a type mask.
 */
package com;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

  public static void applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }
}
