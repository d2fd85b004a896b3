package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 16 success icon tinted iconPositive, while the 20 success variant uses iconContrast.
 */
public final class Success16Icon implements Function2<Composer, Integer, IconSpec> {
    public static final Success16Icon INSTANCE = new Success16Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(90152683);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_success_16, 0, $composable), 0L, AppTheme.colors($composable).iconPositive, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
