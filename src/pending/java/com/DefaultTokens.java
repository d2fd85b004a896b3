/*
 * Supplies ripple tokens for Compose. The default colour is the constant ColorUtils.DEFAULT, and
 * the alpha is one of two presets picked by that colour's luminance. Each method opens a
 * replaceable composer group and ends it before returning.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultTokens implements RippleTokens {
    @NotNull
    public static final DefaultTokens INSTANCE = new DefaultTokens();

    @Override
    @ComposeMarker
    public final long defaultColor(androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(2042140174);
        long surfaceColor = ColorUtils.DEFAULT;
        SpanFactory.luminance(surfaceColor);
        composer.endReplaceGroup();
        return surfaceColor;
    }
    @Override
    @ComposeMarker
    @NotNull
    public final RippleAlpha rippleAlpha(androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(-1629816343);
        // The test is strict, so a luminance of exactly 0.5 selects EXTRA_SHAPE.
        RippleAlpha shape = SpanFactory.luminance(ColorUtils.DEFAULT)
                > 0.5 ? ShapeTokens.LARGE_SHAPE : ShapeTokens.EXTRA_SHAPE;
        composer.endReplaceGroup();
        return shape;
    }
}
