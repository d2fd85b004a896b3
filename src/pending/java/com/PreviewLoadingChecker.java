package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

/**
 * Preview of the verification screen in the Loading state, with NoOpEventHandler as its event
 * handler.
 */
public final class PreviewLoadingChecker implements Function2 {
    public static final PreviewLoadingChecker INSTANCE = new PreviewLoadingChecker();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.Composer current;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Loading is a shared singleton, so every call renders the same state object.
        FullVerificationCheckerState.Loading state = FullVerificationCheckerState.Loading.INSTANCE;
        composer.startReplaceGroup(1849434622);
        current = composer;
        Object rememberedHandler = current.rememberedValue();
        // NoOpEventHandler is chosen and passed to q() only when x() yields the a_2.a marker; any
        // other value is cast and used.
        if (rememberedHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedHandler = NoOpEventHandler.INSTANCE;
            current.updateRememberedValue(rememberedHandler);
        }
        EventHandler2 eventHandler = (EventHandler2) rememberedHandler;
        current.endReplaceGroup();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 54);
        return Unit.INSTANCE;
    }
}
