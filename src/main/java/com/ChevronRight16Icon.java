/*
 * Produces a Painter for the 16-size right chevron drawable resource from a stateless singleton
 * invoked as a composable function. Inside one replace group with a fixed key, painterResource
 * loads the image and PainterFactory.rememberPainter receives it along with the theme's secondary
 * icon color; the group closes before the painter is returned.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class ChevronRight16Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final ChevronRight16Icon INSTANCE = new ChevronRight16Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(1108820531);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_shevron_right_16, $composable, 0), 0L, AppTheme.colors($composable).getIconSecondary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
