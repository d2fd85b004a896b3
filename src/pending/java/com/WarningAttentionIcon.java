package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable attention-warning icon tinted iconAttention, taken from the current theme colours on
 * every call.
 */
public final class WarningAttentionIcon implements Function2<Composer, Integer, IconSpec> {
    public static final WarningAttentionIcon INSTANCE = new WarningAttentionIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned on
        // this path.
        $composable.M(-1210544401);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_warning_attention, 0, $composable), 0L, AppTheme.colors($composable).iconAttention, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
