/*
 * Builds a Painter for the ic_arrow_stong_up_24 drawable, spelled as it stands, from a stateless
 * singleton invoked as a composable function. One fixed-key replace group brackets the
 * painterResource load and the PainterFactory.rememberPainter call, which gets the theme's
 * secondary icon color; the group closes before returning the painter.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class ArrowStrongUp24Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final ArrowStrongUp24Icon INSTANCE = new ArrowStrongUp24Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(105126582);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_stong_up_24, $composable, 0), 0L, AppTheme.colors($composable).getIconSecondary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
