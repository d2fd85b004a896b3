/*
 * Re-exports the five SpacingTokens spacing values under the same names, copied into static fields
 * when this class initializes.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ValueTypeAliases {
    @NotNull
    public static final SpacingValue small = SpacingTokens.small;
    @NotNull
    public static final SpacingValue extraLarge = SpacingTokens.extraLarge;
    @NotNull
    public static final SpacingValue large = SpacingTokens.large;
    @NotNull
    public static final SpacingValue medium = SpacingTokens.medium;
    @NotNull
    public static final SpacingValue extraSmall = SpacingTokens.extraSmall;
}
