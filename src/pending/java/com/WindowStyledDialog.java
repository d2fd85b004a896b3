/*
 * WindowStyler that applies its styling by passing the window's current layout attributes to
 * WindowParams.update.
 */
package com;

import android.view.Window;

import org.jetbrains.annotations.NotNull;

public class WindowStyledDialog extends WindowStyler {
    public WindowStyledDialog(int i) {
        super(i);
    }

    @Override
    public void applyTo(@NotNull Window window) {
        WindowParams.update(window.getAttributes());
    }
}
