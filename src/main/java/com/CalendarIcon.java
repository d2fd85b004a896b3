/*
 * Supplies a Painter for the calendar drawable resource from a stateless singleton invoked as a
 * composable function. A fixed-key replace group wraps loading the image with painterResource and
 * passing it, together with the theme's primary icon color, to PainterFactory.rememberPainter; the
 * group is ended before the result returns.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class CalendarIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final CalendarIcon INSTANCE = new CalendarIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-877664981);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_calendar, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
