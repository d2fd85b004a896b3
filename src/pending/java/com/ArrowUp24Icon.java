package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 24 up arrow tinted iconSecondary, unlike the down arrow, which uses iconPrimary.
 */
public final class ArrowUp24Icon implements Function2<Composer, Integer, IconSpec> {
    public static final ArrowUp24Icon INSTANCE = new ArrowUp24Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(1722899533);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_arrow_up_24, 0, $composable), 0L, AppTheme.colors($composable).iconSecondary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
