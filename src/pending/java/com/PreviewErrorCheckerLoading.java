/*
 * Renders a preview of the verification screen in an Error state whose first flag is true, with a
 * fixed reason text. ErrorLoadingPreviewEventHandler serves as the event handler and is remembered
 * in the composition.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

public final class PreviewErrorCheckerLoading implements Function2 {
    public static final PreviewErrorCheckerLoading INSTANCE = new PreviewErrorCheckerLoading();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.Composer current;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int flags = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and the screen is not drawn.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FullVerificationCheckerState.Error state = new FullVerificationCheckerState.Error(true, false, "Some reason");
        composer.startReplaceGroup(1849434622);
        current = composer;
        Object rememberedHandler = current.rememberedValue();
        // The handler is stored only while the slot still holds the empty marker, so every later
        // recomposition reads back the same instance.
        if (rememberedHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedHandler = ErrorLoadingPreviewEventHandler.INSTANCE;
            current.updateRememberedValue(rememberedHandler);
        }
        EventHandler2 eventHandler = (EventHandler2) rememberedHandler;
        current.endReplaceGroup();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 48);
        return Unit.INSTANCE;
    }
}
