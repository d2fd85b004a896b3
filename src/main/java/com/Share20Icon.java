/*
 * Returns a Painter for the ic_share_20 drawable from a field-less singleton used as a composable
 * two-argument function. A replace group keyed by a fixed constant wraps the painterResource load
 * and the PainterFactory.rememberPainter call, which gets the theme's primary icon color, and is
 * ended before returning.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class Share20Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final Share20Icon INSTANCE = new Share20Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(199530829);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_share_20, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
