package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 16 close icon tinted iconSecondary, while the general close icon uses iconPrimary.
 */
public final class Close16Icon implements Function2<Composer, Integer, IconSpec> {
    public static final Close16Icon INSTANCE = new Close16Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(1564114646);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_close_16, 0, $composable), 0L, AppTheme.colors($composable).iconSecondary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
