/*
 * Composable content that draws the enter-promo-code loading button, using the theme's surface and
 * primary colors and a promo-code icon. The click handler is remembered in the composition and
 * rebuilt only when onClick changes, so recompositions reuse the same handler object.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromoCodeButtonContent implements ComposableContent2 {
    public final EventHandler2<BonusCenterResult> onClick;

    public PromoCodeButtonContent(EventHandler2<? super BonusCenterResult> eventHandler2) {
        this.onClick = (EventHandler2<BonusCenterResult>) eventHandler2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        androidx.compose.runtime.a aVar = (androidx.compose.runtime.a) obj2;
        // The button is emitted unless the flag bits masked by 17 equal 16 and aVar.j() returns
        // true; in that case only aVar.E() runs.
        if ((((Number) obj3).intValue() & 17) != 16 || !aVar.j()) {
            String stringResource = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_enter_promo_code_button, aVar);
            aVar.M(5004770);
            boolean changed = aVar.L(this.onClick);
            Object remembered = aVar.x();
            // A new HandlerAction is created when onClick differs from the value the composer last
            // tracked, or when nothing has been stored yet; otherwise the stored handler is
            // reused.
            if (changed || remembered == androidx.compose.runtime.a.a_2.a) {
                remembered = new HandlerAction(this.onClick, 1);
                aVar.q(remembered);
            }
            Function0 onClickAction = (Function0) remembered;
            aVar.G();
            androidx.compose.ui.d modifier = androidx.compose.foundation.layout.f.h(androidx.compose.foundation.layout.h.a_4, 16, 0.0f, 2);
            aVar.M(-642896715);
            ButtonColorsProvider.resolve(AppTheme.components(aVar), ButtonColors.DEFAULT).value.getClass();
            aVar.M(-1528910362);
            // The button colors are built directly from the theme's surface and primary colors.
            ButtonColors.Colors buttonColors = new ButtonColors.Colors(AppTheme.colors(aVar).surface, AppTheme.colors(aVar).primary);
            aVar.G();
            aVar.G();
            // The icon painter is given the theme's primary color, and the trailing integer
            // arguments are passed to LoadingButton as they are.
            ButtonComponents2.LoadingButton(stringResource, onClickAction, modifier, null, buttonColors, com.pellaza.uikit.utils.PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(com.pellaza.pa.markets.R.drawable.ic_promocode, 0, aVar), 0L, AppTheme.colors(aVar).primary, 0.0f, 0.0f, 0.0f, aVar, 0, 29), null, false, null, aVar, 384, 456);
        } else {
            aVar.E();
        }
        return Unit.INSTANCE;
    }
}
