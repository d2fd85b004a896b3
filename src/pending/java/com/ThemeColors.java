/*
 * Maps a StyleToken to one text style from a StyleScale. getColor gets the scale through
 * composer.F with LocalThemeColors and picks the field matching the token's ordinal.
 * LocalThemeColors is created with ThemeColorsDefault.INSTANCE as its default factory, which
 * builds a StyleScale(0).
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ThemeColors
{
    @NotNull
    public static final CachedValue LocalThemeColors;
    @NotNull
    public static final PositionRepository getColor(@NotNull final StyleToken token, final androidx.compose.runtime.a composer) {
        final StyleScale scale = (StyleScale)composer.F(ThemeColors.LocalThemeColors);
        // The switch is on the enum ordinal, so reordering StyleToken constants silently changes
        // which style each token returns.
        switch (token.ordinal()) {
            default: {
                // Any ordinal outside 0 to 14 throws ClosingDealException.
                throw new ClosingDealException(0);
            }
            case 0: {
                return scale.bodyLarge;
            }
            case 1: {
                return scale.bodyMedium;
            }
            case 2: {
                return scale.bodySmall;
            }
            case 3: {
                return scale.displayLarge;
            }
            case 4: {
                return scale.displayMedium;
            }
            case 5: {
                // Ordinals run body, display, headline, label, title, each Large, Medium, Small;
                // for example ordinal 5 is the third display entry.
                return scale.displaySmall;
            }
            case 6: {
                return scale.headlineLarge;
            }
            case 7: {
                return scale.headlineMedium;
            }
            case 8: {
                return scale.headlineSmall;
            }
            case 9: {
                return scale.labelLarge;
            }
            case 10: {
                return scale.labelMedium;
            }
            case 11: {
                return scale.labelSmall;
            }
            case 12: {
                return scale.titleLarge;
            }
            case 13: {
                return scale.titleMedium;
            }
            case 14: {
                return scale.titleSmall;
            }
        }
    }
    
    static {
        LocalThemeColors = new CachedValue<>(ThemeColorsDefault.INSTANCE);
    }
}
