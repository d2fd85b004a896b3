package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable transaction arrow tinted iconTertiary, the only transaction icon here that is not a
 * plain DrawableIcon.
 */
public final class TransactionArrowIcon implements Function2<Composer, Integer, IconSpec> {
    public static final TransactionArrowIcon INSTANCE = new TransactionArrowIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(-1783729472);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_transaction_arrow, 0, $composable), 0L, AppTheme.colors($composable).iconTertiary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
