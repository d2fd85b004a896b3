/*
 * Produces a Painter for the info drawable resource from a field-less singleton that Compose calls
 * as a two-argument function. Between a fixed-key startReplaceGroup and its endReplaceGroup it
 * loads the image via painterResource and passes it, with the theme's primary icon color, to
 * PainterFactory.rememberPainter.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class InfoIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final InfoIcon INSTANCE = new InfoIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-556110917);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_info, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
