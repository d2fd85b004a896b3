/*
 * Exposes one default content color, which the static initializer sets to OnSurface when the class
 * loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ColorTokens3 {
    static {
        float f = SizeTokens.defaultSize;
        defaultContentColor = ColorRole.OnSurface;
    }

    @NotNull
    public static final ColorRole defaultContentColor;
}
