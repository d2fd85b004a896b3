package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 20 search icon tinted iconContrast, unlike SearchIcon, which uses iconSecondary for
 * its drawable.
 */
public final class FbsSearch20Icon implements Function2<Composer, Integer, IconSpec> {
    public static final FbsSearch20Icon INSTANCE = new FbsSearch20Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // The group marker must be closed by the matching G call below before returning.
        $composable.M(59958021);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_search_20, 0, $composable), 0L, AppTheme.colors($composable).iconContrast, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
