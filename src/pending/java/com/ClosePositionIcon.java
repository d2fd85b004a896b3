package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable close-position icon tinted iconPrimary, using a drawable separate from the plain
 * close icon.
 */
public final class ClosePositionIcon implements Function2<Composer, Integer, IconSpec> {
    public static final ClosePositionIcon INSTANCE = new ClosePositionIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(1110660720);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_close_position, 0, $composable), 0L, AppTheme.colors($composable).iconPrimary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
