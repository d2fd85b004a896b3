/*
 * Produces a Painter for the ic_arrow_l_left drawable from a field-less singleton that Compose
 * calls as a two-argument function. Within a replace group keyed by a fixed constant,
 * painterResource loads the image and PainterFactory.rememberPainter receives it with the theme's
 * primary icon color; the group ends before the return.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class ArrowLeftIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final ArrowLeftIcon INSTANCE = new ArrowLeftIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(1764167691);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_l_left, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
