/*
 * Compose content lambda that draws a favorite icon button. It picks the enabled or disabled
 * favorite drawable and builds a shaped modifier of size 44. That modifier is made clickable and
 * padded by 10 before the icon is rendered in the theme's icon color. The click action wraps the
 * stored event handler and is cached in the composition, so it is rebuilt only when the handler
 * changes. The first argument and the int argument are not used.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteButton implements kotlin.jvm.functions.Function3 {
    public final boolean enabled;
    public final EventHandler2<ScreenEvent2> onClick;

    public FavoriteButton(EventHandler2 eventHandler2, boolean z) {
        this.enabled = z;
        this.onClick = eventHandler2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Marker6 marker6 = (Marker6) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        ((Number) obj3).intValue();
        IconPainter painter = ResourcePainterProvider.get(this.enabled ? com.pellaza.pa.markets.R.drawable.ic_instrument_favorite_enabled : com.pellaza.pa.markets.R.drawable.ic_instrument_favorite_disabled, 0, composer);
        androidx.compose.ui.Modifier modifier = ModifierExtensions.applyShape(com.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 44), AppShapes.DEFAULT);
        // The replace group brackets the remembered click lambda so it keeps a stable slot across
        // recompositions.
        composer.startReplaceGroup(5004770);
        EventHandler2<ScreenEvent2> eventHandler2 = this.onClick;
        boolean changed = composer.changed(eventHandler2);
        Object cached = composer.rememberedValue();
        // A new IndexedAction of kind 5 is made when the handler changed or nothing is stored yet,
        // and it is then remembered for later passes.
        if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = new IndexedAction(5, eventHandler2);
            composer.updateRememberedValue(cached);
        }
        Function0 function0 = (Function0) cached;
        composer.endReplaceGroup();
        // Clickable is applied before padding, so the whole sized shape takes clicks and the icon
        // sits 10 inside it.
        AppIcon.render(painter, null, com.ComposeJava.padding(com.ComposeJava.clickable(modifier, true, null, function0), 10), AppTheme.colors(composer).iconColor, composer, 48, 0);
        return Unit.INSTANCE;
    }
}
