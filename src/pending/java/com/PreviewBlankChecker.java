/*
 * Renders a preview of the verification screen in the Blank state, built with false, using
 * BlankPreviewEventHandler as the event handler. The handler is remembered in the composition so
 * recompositions reuse it.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

public final class PreviewBlankChecker implements Function2 {
    public static final PreviewBlankChecker INSTANCE = new PreviewBlankChecker();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.Composer current;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int flags = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and nothing is drawn.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FullVerificationCheckerState.Blank state = new FullVerificationCheckerState.Blank(false);
        composer.startReplaceGroup(1849434622);
        current = composer;
        Object rememberedHandler = current.rememberedValue();
        // The handler is stored only on first composition, when the slot still holds the empty
        // marker; later passes read it back.
        if (rememberedHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedHandler = BlankPreviewEventHandler.INSTANCE;
            current.updateRememberedValue(rememberedHandler);
        }
        EventHandler2 eventHandler = (EventHandler2) rememberedHandler;
        current.endReplaceGroup();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 48);
        return Unit.INSTANCE;
    }
}
