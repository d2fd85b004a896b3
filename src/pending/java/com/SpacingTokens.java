/*
 * Holds shared spacing tokens that DimensionTokens.of creates once during static initialisation,
 * with values of 4, 8, 12, 16 and 28.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SpacingTokens {

    @NotNull
    public static final DimensionToken space28 = DimensionTokens.of((float) 28.0);

    @NotNull
    public static final DimensionToken space4 = DimensionTokens.of((float) 4.0);

    @NotNull
    public static final DimensionToken space16 = DimensionTokens.of((float) 16.0);

    @NotNull
    public static final DimensionToken space12 = DimensionTokens.of((float) 12.0);

    @NotNull
    public static final DimensionToken space8 = DimensionTokens.of((float) 8.0);
}
