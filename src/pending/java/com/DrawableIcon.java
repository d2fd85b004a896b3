/*
 * Composable function that returns one layered painter. A remembered background painter sits under
 * the iconRes drawable, which is tinted with the theme's icon tint.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DrawableIcon implements Function2 {
    public final int iconRes;

    public DrawableIcon(int i) {
        this.iconRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(-1756837977);
        composer.startReplaceGroup(1849434622);
        // On first composition rememberedValue returns the composer's empty sentinel, and only
        // then is the lambda created and stored.
        Object obj3 = composer.rememberedValue();
        // The background lambda is created once and remembered.
        if (obj3 == Composer.Companion.getEmpty()) {
            obj3 = new BackgroundLambda(0);
            composer.updateRememberedValue(obj3);
        }
        Function2 function2 = (Function2) obj3;
        // Closes the inner group opened for the remember block before the painters are built.
        composer.endReplaceGroup();
        PainterLayer background = ComposeHelpers.rememberPainter(0L, function2, composer, 1);
        PainterLayer icon = com.pellaza.uikit.utils.PainterFactory.rememberPainter(PainterProviders.createPainterProvider(this.iconRes, 0, composer), 0L, AppTheme.colors(composer).getIconTint(), 0.0F, 0.0F, 0.0F, composer, 0, 29);
        PainterLayer layers = com.pellaza.uikit.utils.PainterUtils.rememberMultiPainter(new PainterLayer[]{background, icon}, composer);
        // Closes the outer group so that the group calls stay balanced before returning.
        composer.endReplaceGroup();
        return layers;
    }
}
