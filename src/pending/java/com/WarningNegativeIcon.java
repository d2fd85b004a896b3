package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable negative-warning icon tinted iconNegative, taken from the current theme colours on
 * each call.
 */
public final class WarningNegativeIcon implements Function2<Composer, Integer, IconSpec> {
    public static final WarningNegativeIcon INSTANCE = new WarningNegativeIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(-1016681818);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_warning_negative, 0, $composable), 0L, AppTheme.colors($composable).iconNegative, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
