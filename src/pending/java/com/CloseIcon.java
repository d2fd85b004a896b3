package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable general close icon tinted iconPrimary; getClose reaches it through the delegate.
 */
public final class CloseIcon implements Function2<Composer, Integer, IconSpec> {
    public static final CloseIcon INSTANCE = new CloseIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(370978525);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_close, 0, $composable), 0L, AppTheme.colors($composable).iconPrimary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
