package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable trade-plus icon tinted iconContrast, sharing that tint with TradeMinusIcon for the
 * paired controls.
 */
public final class TradePlusIcon implements Function2<Composer, Integer, IconSpec> {
    public static final TradePlusIcon INSTANCE = new TradePlusIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(-1117821105);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_trade_plus, 0, $composable), 0L, AppTheme.colors($composable).iconContrast, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
