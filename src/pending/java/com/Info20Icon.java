package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 20 info icon tinted iconTertiary, while the general info icon uses iconPrimary.
 */
public final class Info20Icon implements Function2<Composer, Integer, IconSpec> {
    public static final Info20Icon INSTANCE = new Info20Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(-628143676);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_info_20, 0, $composable), 0L, AppTheme.colors($composable).iconTertiary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
