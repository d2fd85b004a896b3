/*
 * A singleton that builds a two-layer filter icon. Layer one takes the theme's muted color, layer
 * two the accent color, and PainterUtils.rememberMultiPainter merges them into the single IconSpec
 * that is returned.
 */
package com;

import com.pellaza.uikit.utils.PainterFactory;
import com.pellaza.uikit.utils.PainterUtils;

import kotlin.jvm.functions.Function2;

public final class FilterActiveIcon implements Function2 {
    public static final FilterActiveIcon INSTANCE = new FilterActiveIcon();

    public final IconSpec invoke(androidx.compose.runtime.a composer, int i) {
        composer.M(2030351451);
        // The array is passed to rememberMultiPainter in index order. Index 0 holds the muted
        // layer1 drawable and index 1 the accent layer2 drawable.
        IconSpec[] layers = new IconSpec[2];
        layers[0] = PainterFactory.rememberPainter$default(ResourcePainterProvider.fromResource(com.pellaza.pa.markets.R.drawable.ic_filter_active_24_layer1, 0, composer), 0L, AppTheme.colors(composer).iconMuted, 0.0F, 0.0F, 0.0F, composer, 0, 29);
        layers[1] = PainterFactory.rememberPainter$default(ResourcePainterProvider.fromResource(com.pellaza.pa.markets.R.drawable.ic_filter_active_24_layer2, 0, composer), 0L, AppTheme.colors(composer).iconAccent, 0.0F, 0.0F, 0.0F, composer, 0, 29);
        IconSpec icon = PainterUtils.rememberMultiPainter(layers, composer);
        composer.G();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This bridge casts the first argument to the composer type and unboxes the second before
        // calling the typed invoke.
        return invoke((androidx.compose.runtime.a) obj, ((Number) obj2).intValue());
    }
}
