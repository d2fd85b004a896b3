package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 20 success icon tinted iconContrast; the 16 variant uses iconPositive for the same
 * meaning.
 */
public final class Success20Icon implements Function2<Composer, Integer, IconSpec> {
    public static final Success20Icon INSTANCE = new Success20Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(-1102983438);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_success_20, 0, $composable), 0L, AppTheme.colors($composable).iconContrast, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
