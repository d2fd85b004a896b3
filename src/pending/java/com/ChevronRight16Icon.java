package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 16 right chevron tinted iconSecondary, while the 24 chevrons are tinted iconPrimary
 * instead.
 */
public final class ChevronRight16Icon implements Function2<Composer, Integer, IconSpec> {
    public static final ChevronRight16Icon INSTANCE = new ChevronRight16Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(1108820531);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_shevron_right_16, 0, $composable), 0L, AppTheme.colors($composable).iconSecondary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
