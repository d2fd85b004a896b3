/*
 * Builds a Painter for the 20-size search drawable resource from a stateless singleton invoked as
 * a composable function. Within one fixed-key replace group it loads the image with
 * painterResource and passes it, with the theme's contrast icon color rather than primary, to
 * PainterFactory.rememberPainter, closing the group before returning.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class FbsSearch20Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final FbsSearch20Icon INSTANCE = new FbsSearch20Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(59958021);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_search_20, $composable, 0), 0L, AppTheme.colors($composable).getIconContrast(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
