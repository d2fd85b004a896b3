package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable trade-minus icon tinted iconContrast, sharing that tint with TradePlusIcon for the
 * paired controls.
 */
public final class TradeMinusIcon implements Function2<Composer, Integer, IconSpec> {
    public static final TradeMinusIcon INSTANCE = new TradeMinusIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(971316705);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_trade_minus, 0, $composable), 0L, AppTheme.colors($composable).iconContrast, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
