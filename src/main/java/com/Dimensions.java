package com;

import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;

public interface Dimensions {

    /**
     * Returns the left padding value for {@code layoutDirection}.
     */
    float calculateLeftPadding(@NotNull LayoutDirection layoutDirection);

    /**
     * Returns the top padding value.
     */
    float calculateTopPadding();

    /**
     * Returns the bottom padding value.
     */
    float calculateBottomPadding();

    /**
     * Returns the right padding value for {@code layoutDirection}.
     */
    float calculateRightPadding(@NotNull LayoutDirection layoutDirection);
}
