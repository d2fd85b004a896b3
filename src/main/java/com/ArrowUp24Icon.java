/*
 * Returns a Painter for the ic_arrow_up_24 drawable from a singleton with no fields, used as a
 * composable two-argument function. Inside a replace group with a fixed key it loads the resource
 * via painterResource and hands it, with the theme's secondary icon color, to
 * PainterFactory.rememberPainter, then closes the group.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class ArrowUp24Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final ArrowUp24Icon INSTANCE = new ArrowUp24Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(1722899533);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_up_24, $composable, 0), 0L, AppTheme.colors($composable).getIconSecondary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
