/*
 * Returns a Painter for the ic_arrow_down_24 drawable from a stateless singleton invoked as a
 * composable function. Inside one fixed-key replace group it loads the resource with
 * painterResource and passes it, with the theme's primary icon color, to
 * PainterFactory.rememberPainter, closing the group before returning so the calls stay balanced.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class ArrowDown24Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final ArrowDown24Icon INSTANCE = new ArrowDown24Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(1514545446);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_down_24, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
