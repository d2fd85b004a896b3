/*
 * A shared singleton that returns a painter for the alert-filled drawable, tinted with the theme's
 * default icon color. The typed invoke does the work, and the generic two-argument invoke only
 * casts its arguments and forwards them.
 */
package com;

import com.pellaza.uikit.utils.PainterFactory;

import kotlin.jvm.functions.Function2;

public final class AlertFilledIcon implements Function2 {
    public static final AlertFilledIcon INSTANCE = new AlertFilledIcon();

    public final androidx.compose.ui.graphics.painter.Painter invoke(androidx.compose.runtime.Composer composer, int i) {
        // Start and end must stay paired around the remembered painter. Each icon class uses its
        // own fixed key, so this group is not mixed up with the groups of its siblings.
        composer.startReplaceGroup(-1679022512);
        androidx.compose.ui.graphics.painter.Painter icon = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.pellaza.pa.markets.R.drawable.ic_master_alert_filled, composer, 0), 0L, AppTheme.colors(composer).getIconDefault(), 0.0F, 0.0F, 0.0F, composer, 0, 29);
        composer.endReplaceGroup();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
    }
}
