/*
 * Fixed defaults for a component: an elevation of 3 and the surface and primary color roles, all
 * set once when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ShapeColorDefaults {
    public static final float elevation;
    @NotNull
    public static final ColorRole surfaceColor;
    @NotNull
    public static final ColorRole primaryColor;

    static {
        elevation = (float)3;
        // These reads make the token classes initialize first
        TokenSet tokens = TokenRegistry.defaults;
        surfaceColor = ColorRole.Surface;
        float baseElevation = ElevationDefaults.baseElevation;
        primaryColor = ColorRole.Primary;
    }
}
