package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable strong up arrow tinted iconSecondary; its resource name is spelled stong and must
 * match the drawable.
 */
public final class ArrowStrongUp24Icon implements Function2<Composer, Integer, IconSpec> {
    public static final ArrowStrongUp24Icon INSTANCE = new ArrowStrongUp24Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(105126582);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_arrow_stong_up_24, 0, $composable), 0L, AppTheme.colors($composable).iconSecondary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
