package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable 24 down arrow tinted iconPrimary, while the 24 up arrows use iconSecondary.
 */
public final class ArrowDown24Icon implements Function2<Composer, Integer, IconSpec> {
    public static final ArrowDown24Icon INSTANCE = new ArrowDown24Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(1514545446);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_arrow_down_24, 0, $composable), 0L, AppTheme.colors($composable).iconPrimary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
