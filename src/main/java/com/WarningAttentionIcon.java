/*
 * Returns a Painter for the warning-attention drawable resource from a singleton with no fields,
 * used as a composable two-argument function. Within a fixed-key replace group, painterResource
 * loads the image and PainterFactory.rememberPainter receives it with the theme's attention icon
 * color; the group is ended before the painter is returned.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class WarningAttentionIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final WarningAttentionIcon INSTANCE = new WarningAttentionIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-1210544401);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_warning_attention, $composable, 0), 0L, AppTheme.colors($composable).getIconAttention(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
