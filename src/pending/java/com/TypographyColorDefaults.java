/*
 * Constant style defaults resolved once at class load: an extra-large corner shape, the
 * on-surface, on-surface-variant and secondary color roles, and headline-small and body-medium
 * text styles.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TypographyColorDefaults {
    @NotNull
    public static final ColorRole defaultOnSurfaceColor;
    @NotNull
    public static final TypographyToken headlineStyle;
    @NotNull
    public static final ColorRole variantColor;
    @NotNull
    public static final TypographyToken bodyStyle;
    @NotNull
    public static final ColorRole secondaryColor;
    @NotNull
    public static final ShapeTokens defaultShape;

    static {
        // This read makes the elevation defaults initialize first
        float baseElevation = ElevationDefaults.baseElevation;
        defaultShape = ShapeTokens.CornerExtraLarge;
        defaultOnSurfaceColor = ColorRole.OnSurface;
        headlineStyle = TypographyToken.HeadlineSmall;
        variantColor = ColorRole.OnSurfaceVariant;
        bodyStyle = TypographyToken.BodyMedium;
        secondaryColor = ColorRole.Secondary;
    }
}
