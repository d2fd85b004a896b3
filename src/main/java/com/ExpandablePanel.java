/*
 * Contract for a labelled panel that reports whether it is selected and visible, and that renders
 * or disposes itself through a Compose composer and modifier.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ExpandablePanel {
    void dispose(androidx.compose.runtime.Composer composer);

    @NotNull
    String getLabel();

    boolean isSelected();

    boolean isVisible();

    void render(androidx.compose.runtime.Composer composer, @NotNull androidx.compose.ui.Modifier modifier);
}
