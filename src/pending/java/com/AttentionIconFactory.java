/*
 * Builds the attention warning icon inside composition. Called with a Composer and a change mask,
 * it fetches the warning-attention image, styles it at 24 by 24 with the theme's attention colour
 * and full alpha, and returns the styled image from inside two nested replace groups.
 */
package com;

import com.pellaza.uikit.utils.IconUtils;

import kotlin.jvm.functions.Function2;

public final class AttentionIconFactory implements Function2 {

    public static final AttentionIconFactory INSTANCE = new AttentionIconFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Number)obj2).intValue();
        composer.startReplaceGroup(-1517430969);
        IconImage warningAttention = MarketIcons.getWarningAttention(Defaults2.INSTANCE).get(composer);
        // The same 24 is used for width and height, so the icon is always square.
        float size = 24;
        long tint = AppTheme.colors(composer).attention;
        composer.startReplaceGroup(1714013024);
        IconImage paintTheme = IconUtils.styled(warningAttention, Sizes.of(size, size), tint, 1.0F, 1.0F, 0.0F, composer, 0, 0);
        // Groups close in the reverse order they were opened; a missing or reordered end call
        // would leave the composer's group stack unbalanced.
        composer.endReplaceGroup();
        composer.endReplaceGroup();

        return paintTheme;
    }
}
