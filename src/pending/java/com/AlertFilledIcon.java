package com;

import com.pellaza.uikit.utils.PainterFactory;

import kotlin.jvm.functions.Function2;

public final class AlertFilledIcon implements Function2 {
    public static final AlertFilledIcon INSTANCE = new AlertFilledIcon();

    /**
     * Group key and the paired G call must stay balanced, or composition state shifts between
     * recompositions.
     */
    public final IconSpec invoke(androidx.compose.runtime.a composer, int i) {
        composer.M(-1679022512);
        // Tinted with the default icon color; the final arguments select which defaults apply.
        IconSpec icon = PainterFactory.rememberPainter$default(ResourcePainterProvider.fromResource(com.pellaza.pa.markets.R.drawable.ic_master_alert_filled, 0, composer), 0L, AppTheme.colors(composer).iconDefault, 0.0F, 0.0F, 0.0F, composer, 0, 29);
        composer.G();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.a) obj, ((Number) obj2).intValue());
    }
}
