/*
 * A shared instance that provides the empty-star drawable as a painter in the theme's default icon
 * color. The generic invoke only unboxes and forwards its arguments.
 */
package com;

import com.pellaza.uikit.utils.PainterFactory;

import kotlin.jvm.functions.Function2;

public final class StarEmptyIcon implements Function2 {
    public static final StarEmptyIcon INSTANCE = new StarEmptyIcon();

    public final androidx.compose.ui.graphics.painter.Painter invoke(androidx.compose.runtime.Composer composer, int i) {
        // The painter is remembered within this keyed group. The start and end calls must stay
        // balanced.
        composer.startReplaceGroup(1751495347);
        androidx.compose.ui.graphics.painter.Painter icon = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.pellaza.pa.markets.R.drawable.ic_master_star_empty_24, composer, 0), 0L, AppTheme.colors(composer).getIconDefault(), 0.0F, 0.0F, 0.0F, composer, 0, 29);
        composer.endReplaceGroup();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
    }
}
