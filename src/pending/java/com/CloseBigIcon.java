package com;

import com.pellaza.uikit.utils.PainterFactory;

import kotlin.jvm.functions.Function2;

public final class CloseBigIcon implements Function2 {
    public static final CloseBigIcon INSTANCE = new CloseBigIcon();

    /**
     * Opens a uniquely keyed group so remembered painter state stays attached to this icon.
     */
    public final IconSpec invoke(androidx.compose.runtime.a composer, int i) {
        composer.M(1712901086);
        // Large close drawable, tinted with the default icon color.
        IconSpec icon = PainterFactory.rememberPainter$default(ResourcePainterProvider.fromResource(com.pellaza.pa.markets.R.drawable.ic_master_close_big, 0, composer), 0L, AppTheme.colors(composer).iconDefault, 0.0F, 0.0F, 0.0F, composer, 0, 29);
        composer.G();
        return icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((androidx.compose.runtime.a) obj, ((Number) obj2).intValue());
    }
}
