package com;

import org.jetbrains.annotations.NotNull;

public interface Dimensions {

    /**
     * Returns the left padding value for {@code layoutDirection}.
     */
    float calculateLeftPadding(@NotNull LayoutDir layoutDirection);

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
    float calculateRightPadding(@NotNull LayoutDir layoutDirection);
}
