/*
 * Returns a Painter for the ic_success_20 drawable from a singleton with no fields, called as a
 * composable function. Inside one fixed-key replace group it loads the image with painterResource
 * and passes it, with the theme's contrast icon color rather than the positive one, to
 * PainterFactory.rememberPainter, closing the group.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class Success20Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final Success20Icon INSTANCE = new Success20Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-1102983438);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_success_20, $composable, 0), 0L, AppTheme.colors($composable).getIconContrast(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
