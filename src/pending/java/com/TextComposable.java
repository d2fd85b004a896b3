/*
 * Draws the captured text as a caption inside a card. Invoke receives the card scope, the composer
 * and a changed mask, builds a padded modifier and styles the text with the theme's caption
 * typography and secondary text colour.
 */
package com;

import kotlin.Unit;

/**
 * Card content showing the text as a secondary-coloured caption.
 */
public final class TextComposable implements kotlin.jvm.functions.Function3 {
    public final String text;

    public TextComposable(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        final CardContentScope scope = (CardContentScope) o;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        ((Number) o3).intValue();
        final androidx.compose.ui.Modifier modifier = com.ComposeJava.padding(androidx.compose.ui.Modifier.Companion, 0f, 8, 0f, 0f);
        final String text = this.text;
        // A null text renders as an empty caption instead of failing.
        final String safeText = text == null ? "" : text;
        // Style and colour are read through the composer on every call, so they follow whichever
        // theme is current.
        final TypographyStyle style = AppTheme.typography(composer).caption;
        TextComponents.text(safeText, modifier, AppTheme.colors(composer).textSecondary, 0L, null, 0L, null, 0L, 2,
            false, 2, 0, null, style, composer, 48, 3120, 55288);
        return Unit.INSTANCE;
    }
}
