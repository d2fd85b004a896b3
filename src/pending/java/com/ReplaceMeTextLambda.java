/*
 * Singleton content callback that shows the text "Replace me" in the theme's content color, over
 * the theme background with corners rounded by 8, with padding 16 and fillMaxWidth(1f).
 */
package com;

import kotlin.Unit;

public final class ReplaceMeTextLambda implements ComposableContentFunction {
    public static final ReplaceMeTextLambda instance = new ReplaceMeTextLambda();

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        ContentScope scope = (ContentScope) receiver;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 4 set with bit 0 clear, for example changed 16, lets a skipping composer keep its
        // old output. Changed 17 draws the text again.
        if ((((Number) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reads both colors through the composer, so the text follows the current theme.
            long background = ThemeColors.current(composer).backgroundColor;
            CornerShape shape = CornerShapes.rounded(8);
            TextComposables.text("Replace me",
                    com.ComposeJava.padding(com.ComposeJava.background(androidx.compose.ui.Modifier.Companion, background, shape), 16).l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f)), ThemeColors.current(composer).contentColor, 0L, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130552);
        }
        return Unit.INSTANCE;
    }
}
