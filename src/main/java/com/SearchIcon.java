/*
 * Produces a Painter for the ic_search drawable from a stateless singleton invoked as a composable
 * function. Inside one fixed-key replace group it loads the image with painterResource and passes
 * it, with the theme's secondary icon color, to PainterFactory.rememberPainter, closing the group
 * before the painter is returned.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class SearchIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final SearchIcon INSTANCE = new SearchIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(1253094142);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_search, $composable, 0), 0L, AppTheme.colors($composable).getIconSecondary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
