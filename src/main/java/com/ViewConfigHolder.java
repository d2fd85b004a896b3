/*
 * Wraps a ViewConfiguration so it can be passed around as one non-null value.
 */
package com;

import android.view.ViewConfiguration;

import org.jetbrains.annotations.NotNull;

public final class ViewConfigHolder {

    @NotNull
    public final ViewConfiguration viewConfiguration;

    public ViewConfigHolder(@NotNull ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }
}
