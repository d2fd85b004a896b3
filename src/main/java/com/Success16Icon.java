/*
 * Builds a Painter for the ic_success_16 drawable from a stateless singleton invoked as a
 * composable function. Between a fixed-key startReplaceGroup and endReplaceGroup it loads the
 * resource via painterResource and hands it, with the theme's positive icon color, to
 * PainterFactory.rememberPainter, then returns that painter.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class Success16Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final Success16Icon INSTANCE = new Success16Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(90152683);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_success_16, $composable, 0), 0L, AppTheme.colors($composable).getIconPositive(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
