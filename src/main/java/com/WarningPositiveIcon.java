/*
 * Returns a Painter for the warning-positive drawable resource from a singleton with no fields
 * that Compose calls as a two-argument function. Between a fixed-key startReplaceGroup and its
 * endReplaceGroup it loads the resource with painterResource and hands it, with the theme's
 * positive icon color, to PainterFactory.rememberPainter.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class WarningPositiveIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final WarningPositiveIcon INSTANCE = new WarningPositiveIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-110397462);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_warning_positive, $composable, 0), 0L, AppTheme.colors($composable).getIconPositive(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
