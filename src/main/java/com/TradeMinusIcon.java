/*
 * Supplies a Painter for the trade-minus drawable resource from a stateless singleton invoked as a
 * composable function. Within a replace group keyed by a fixed constant, painterResource loads the
 * image and PainterFactory.rememberPainter receives it with the theme's contrast icon color; the
 * group is closed before the result is returned.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class TradeMinusIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final TradeMinusIcon INSTANCE = new TradeMinusIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(971316705);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_fbs_trade_minus, $composable, 0), 0L, AppTheme.colors($composable).getIconContrast(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
