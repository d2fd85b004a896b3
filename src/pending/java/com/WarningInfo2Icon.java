package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Same drawable as WarningInfoIcon, but tinted iconInfo; only the colour tells the two apart.
 */
public final class WarningInfo2Icon implements Function2<Composer, Integer, IconSpec> {
    public static final WarningInfo2Icon INSTANCE = new WarningInfo2Icon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(-144482262);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_warning_info, 0, $composable), 0L, AppTheme.colors($composable).iconInfo, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
