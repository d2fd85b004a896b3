/*
 * Holds one Android DragEvent in a final field set once by the constructor.
 */
package com;

import android.view.DragEvent;

import org.jetbrains.annotations.NotNull;

public final class DragEventWrapper {
    @NotNull
    public final DragEvent event;

    public DragEventWrapper(@NotNull DragEvent dragEvent) {
        this.event = dragEvent;
    }
}
