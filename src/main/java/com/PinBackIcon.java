/*
 * Supplies a Painter for the ic_pin_back drawable from a stateless singleton invoked as a
 * composable function. Within a fixed-key replace group it loads the resource with painterResource
 * and hands it, with the theme's primary icon color, to PainterFactory.rememberPainter, ending the
 * group so start and end stay balanced.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class PinBackIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final PinBackIcon INSTANCE = new PinBackIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(1914363044);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_pin_back, $composable, 0), 0L, AppTheme.colors($composable).getIconPrimary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
