/*
 * A singleton that returns the inactive filter drawable as a painter. Unlike the other icons, it
 * takes the theme's muted icon color rather than the default one.
 */
package com;

import com.pellaza.uikit.utils.PainterFactory;

import kotlin.jvm.functions.Function2;

public final class FilterInactiveIcon implements Function2 {
    public static final FilterInactiveIcon INSTANCE = new FilterInactiveIcon();

    public final androidx.compose.ui.graphics.painter.Painter invoke(androidx.compose.runtime.Composer composer, int i) {
        // A start and end pair scope the remembered painter. The muted tint is read from AppTheme
        // inside the group.
        composer.startReplaceGroup(1337117900);
        androidx.compose.ui.graphics.painter.Painter icon = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.pellaza.pa.markets.R.drawable.ic_filter_inactive_24, composer, 0), 0L, AppTheme.colors(composer).getIconMuted(), 0.0F, 0.0F, 0.0F, composer, 0, 29);
        composer.endReplaceGroup();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
    }
}
