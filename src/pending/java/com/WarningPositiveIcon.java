package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable positive-warning icon tinted iconPositive. Attention and negative variants each use
 * their own matching colour.
 */
public final class WarningPositiveIcon implements Function2<Composer, Integer, IconSpec> {
    public static final WarningPositiveIcon INSTANCE = new WarningPositiveIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(-110397462);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_warning_positive, 0, $composable), 0L, AppTheme.colors($composable).iconPositive, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
