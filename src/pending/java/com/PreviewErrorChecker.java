/*
 * Renders a preview of the verification screen in an Error state with both flags false and a fixed
 * reason text. ErrorPreviewEventHandler serves as the event handler and is remembered in the
 * composition.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

public final class PreviewErrorChecker implements Function2 {
    public static final PreviewErrorChecker INSTANCE = new PreviewErrorChecker();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.Composer current;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int flags = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped without drawing.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FullVerificationCheckerState.Error state = new FullVerificationCheckerState.Error(false, false, "Some reason");
        composer.startReplaceGroup(1849434622);
        current = composer;
        Object rememberedHandler = current.rememberedValue();
        // The handler is stored only when the slot holds the empty marker, which happens on first
        // composition; recompositions reuse it.
        if (rememberedHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedHandler = ErrorPreviewEventHandler.INSTANCE;
            current.updateRememberedValue(rememberedHandler);
        }
        EventHandler2 eventHandler = (EventHandler2) rememberedHandler;
        current.endReplaceGroup();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 48);
        return Unit.INSTANCE;
    }
}
