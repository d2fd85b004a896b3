/*
 * Visibility listener that passes visibility changes to a controller built from the view and the
 * window. When there is no window, no controller is created and setVisible does nothing.
 */
package com;

import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

public final class ViewInsetsController implements VisibilityListener {
    public final ControlledComponent controller;
    @NotNull
    public final View view;

    public ViewInsetsController(@NotNull View view, Window window) {
        this.view = view;
        this.controller = window != null ? new ControlledComponent(view, window) : null;
    }

    @Override
    public final void setVisible(boolean z) {
        ControlledComponent controlledComponent = this.controller;
        if (controlledComponent == null) {
            return;
        }
        controlledComponent.impl.update(z);
    }
}
