package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

/**
 * Preview of the verification screen in the Loading state, with NoOpConsumer2 as its event
 * handler.
 */
public final class PreviewLoadingChecker implements Function2 {
    public static final PreviewLoadingChecker INSTANCE = new PreviewLoadingChecker();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.a current;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) object;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) == 2 && composer.j()) {
            composer.E();
            return Unit.INSTANCE;
        }
        // Loading is a shared singleton, so every call renders the same state object.
        FullVerificationCheckerState.Loading state = FullVerificationCheckerState.Loading.INSTANCE;
        composer.M(1849434622);
        current = composer;
        Object rememberedHandler = current.x();
        // NoOpConsumer2 is chosen and passed to q() only when x() yields the a_2.a marker; any
        // other value is cast and used.
        if (rememberedHandler == androidx.compose.runtime.a.a_2.a) {
            rememberedHandler = NoOpConsumer2.INSTANCE;
            current.q(rememberedHandler);
        }
        EventHandler2 eventHandler = (EventHandler2) rememberedHandler;
        current.G();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 54);
        return Unit.INSTANCE;
    }
}
