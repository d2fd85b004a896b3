/*
 * Builds a Painter from the same warning-info drawable resource that WarningInfoIcon uses, but
 * passes the theme's info icon color instead of the primary one. The stateless singleton is
 * invoked as a composable function, and one fixed-key replace group wraps the painterResource load
 * and the PainterFactory.rememberPainter call.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class WarningInfo2Icon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final WarningInfo2Icon INSTANCE = new WarningInfo2Icon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-144482262);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_warning_info, $composable, 0), 0L, AppTheme.colors($composable).getIconInfo(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
