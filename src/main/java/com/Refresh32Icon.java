/*
 * Returns a Painter for the ic_refresh_32 drawable from a singleton with no fields that Compose
 * calls as a two-argument function. One replace group with a fixed key brackets loading the
 * resource via painterResource and passing it, together with the theme's primary icon color, to
 * PainterFactory.rememberPainter before the return.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class Refresh32Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final Refresh32Icon INSTANCE = new Refresh32Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-812363704);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_refresh_32, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
