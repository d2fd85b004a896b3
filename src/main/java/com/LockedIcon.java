/*
 * Builds a Painter for the locked drawable resource from a field-less singleton used as a
 * composable function, inside one fixed-key replace group. It passes the theme's primary icon
 * color, then 0.2f where the other icon functions pass 0.0f, and ends with 3072, 25 instead of 0,
 * 29.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class LockedIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final LockedIcon INSTANCE = new LockedIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(489455390);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_locked, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.2f, 0.0f, 0.0f, $composable, 3072, 25);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
