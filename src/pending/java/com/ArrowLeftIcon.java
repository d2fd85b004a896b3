package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable left arrow from the arrow_l_left drawable, tinted iconPrimary and read from the theme
 * per call.
 */
public final class ArrowLeftIcon implements Function2<Composer, Integer, IconSpec> {
    public static final ArrowLeftIcon INSTANCE = new ArrowLeftIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(1764167691);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_arrow_l_left, 0, $composable), 0L, AppTheme.colors($composable).iconPrimary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
