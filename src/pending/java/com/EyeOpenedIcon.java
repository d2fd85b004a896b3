package com;

import androidx.compose.runtime.Composer;

import com.pellaza.pa.markets.R;

import kotlin.jvm.functions.Function2;

import com.pellaza.uikit.utils.PainterFactory;

/**
 * Composable opened-eye icon tinted iconPrimary, paired with EyeClosedIcon, which uses the same
 * tint.
 */
public final class EyeOpenedIcon implements Function2<Composer, Integer, IconSpec> {
    public static final EyeOpenedIcon INSTANCE = new EyeOpenedIcon();

    @Override
    public final IconSpec invoke(Composer $composable, Integer $changed) {
        // Opens a composer group; the G call below must close it before the value is returned.
        $composable.M(232313879);
        IconSpec iconSpecRememberPainter = PainterFactory.rememberPainter(ResourcePainterProvider.painterResource(R.drawable.ic_fbs_eye_opened, 0, $composable), 0L, AppTheme.colors($composable).iconPrimary, 0.0f, 0.0f, 0.0f, $composable, 0, 29);
        $composable.G();
        return iconSpecRememberPainter;
    }
}
