package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable search icon tinted iconSecondary. The theme colour is read on each invocation, so the
 * tint follows the current theme.
 */
public final class SearchIcon implements Function2<Composer, Integer, IconSpec> {
    public static final SearchIcon INSTANCE = new SearchIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // The group opened here must be closed by G before returning, or composition breaks.
        $composable.M(1253094142);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_search, 0, $composable), 0L, AppTheme.colors($composable).iconSecondary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
