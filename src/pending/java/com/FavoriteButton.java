package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteButton implements ComposableContent2 {
    public final boolean enabled;
    public final EventHandler2<ScreenEvent2> onClick;

    public FavoriteButton(EventHandler2 eventHandler2, boolean z) {
        this.enabled = z;
        this.onClick = eventHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Marker6 marker6 = (Marker6) obj;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj2;
        ((Number) obj3).intValue();
        // The drawable depends only on enabled, so the icon reflects the flag while the click
        // handler is attached either way.
        IconPainter painter = ResourcePainterProvider.get(this.enabled ? com.pellaza.pa.markets.R.drawable.ic_instrument_favorite_enabled : com.pellaza.pa.markets.R.drawable.ic_instrument_favorite_disabled, 0, composer);
        androidx.compose.ui.d modifier = ModifierExtensions.applyShape(androidx.compose.foundation.layout.h.k(androidx.compose.ui.d.a.a, 44), AppShapes.DEFAULT);
        composer.M(5004770);
        EventHandler2<ScreenEvent2> eventHandler2 = this.onClick;
        boolean changed = composer.L(eventHandler2);
        Object cached = composer.x();
        // The click lambda is rebuilt only when onClick changes or nothing is cached yet, so
        // recomposition reuses the same Function0 instance.
        if (changed || cached == androidx.compose.runtime.a.a_2.a) {
            cached = new IndexedAction(5, eventHandler2);
            composer.q(cached);
        }
        Function0 function0 = (Function0) cached;
        composer.G();
        // The icon is 44 in size with 10 of padding inside the clickable area.
        AppIcon.render(painter, null, androidx.compose.foundation.layout.f.f(androidx.compose.foundation.c.b(modifier, false, null, function0, 15), 10), AppTheme.colors(composer).iconColor, composer, 48, 0);
        return Unit.INSTANCE;
    }
}
