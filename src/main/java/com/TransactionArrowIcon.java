/*
 * Produces a Painter for the ic_transaction_arrow drawable from a stateless singleton invoked as a
 * composable function. Inside one replace group with a fixed key it loads the resource with
 * painterResource and hands it, with the theme's tertiary icon color, to
 * PainterFactory.rememberPainter, closing the group so start and end stay paired.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

public final class TransactionArrowIcon implements Function2<Composer, Integer, androidx.compose.ui.graphics.painter.Painter> {
    public static final TransactionArrowIcon INSTANCE = new TransactionArrowIcon();

    @Override
    public final androidx.compose.ui.graphics.painter.Painter invoke(Composer $composable, Integer $changed) {
        $composable.startReplaceGroup(-1783729472);
        androidx.compose.ui.graphics.painter.Painter iconSpecRememberPainter = PainterFactory.rememberPainter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_transaction_arrow, $composable, 0), 0L, AppTheme.colors($composable).getIconTertiary(), 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.endReplaceGroup();
        return iconSpecRememberPainter;
    }
}
