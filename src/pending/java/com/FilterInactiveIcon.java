package com;

import com.pellaza.uikit.utils.PainterFactory;

import kotlin.jvm.functions.Function2;

public final class FilterInactiveIcon implements Function2 {
    public static final FilterInactiveIcon INSTANCE = new FilterInactiveIcon();

    /**
     * Opens a uniquely keyed group so remembered painter state stays attached to this icon.
     */
    public final IconSpec invoke(androidx.compose.runtime.a composer, int i) {
        composer.M(1337117900);
        // Uses the muted color, unlike most icons here, to show the filter as inactive.
        IconSpec icon = PainterFactory.rememberPainter$default(ResourcePainterProvider.fromResource(com.pellaza.pa.markets.R.drawable.ic_filter_inactive_24, 0, composer), 0L, AppTheme.colors(composer).iconMuted, 0.0F, 0.0F, 0.0F, composer, 0, 29);
        composer.G();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.a) obj, ((Number) obj2).intValue());
    }
}
