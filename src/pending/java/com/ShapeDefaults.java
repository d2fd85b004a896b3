/*
 * Default corner radius and shape key, taken from DimensionTokens and the extra-small corner
 * shape.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ShapeDefaults {
    public static final float DefaultRadius = DimensionTokens.cornerRadius;

    @NotNull
    public static final ShapeKey DefaultShape = ShapeKey.CornerExtraSmall;
}
