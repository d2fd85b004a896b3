package com;

/**
 * Holds the shared default spacing value.
 */
public final class DimensConstants {
    public static final float DefaultSpacing = SpacingTokens.Default;

    // Reads these tokens so that their classes are initialized together with this one.
    static {
        int sizeToken = SizeTokens.Default;
        int styleToken = StyleTokens.Default;
    }
}
