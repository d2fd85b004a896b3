package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable icon factory for the 32 refresh drawable tinted iconPrimary. The shared INSTANCE is
 * only referenced by an unstored delegate.
 */
public final class Refresh32Icon implements Function2<Composer, Integer, IconSpec> {
    public static final Refresh32Icon INSTANCE = new Refresh32Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // The M and G calls bracket the painter work in one composer group and must stay paired.
        $composable.M(-812363704);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_refresh_32, 0, $composable), 0L, AppTheme.colors($composable).iconPrimary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
