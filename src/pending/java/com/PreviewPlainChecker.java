package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

/**
 * Preview of the verification screen in the Plain state, with NoOpConsumer as its event handler.
 */
public final class PreviewPlainChecker implements Function2 {
    public static final PreviewPlainChecker INSTANCE = new PreviewPlainChecker();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.a current;
        FullVerificationCheckerState.Plain state;
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) object;
        int flags = ((Number) changed).intValue();
        // Same test as the other previews, written through a 0 or 1 int.
        if (((flags & 3) == 2 ? 1 : 0) != 0 && composer.j()) {
            composer.E();
            return Unit.INSTANCE;
        }
        state = FullVerificationCheckerState.Plain.INSTANCE;
        composer.M(1849434622);
        current = composer;
        // The parameter object is reused here; composer already holds its original value.
        object = current.x();
        if (object == androidx.compose.runtime.a.a_2.a) {
            // NoOpConsumer is stored through q() only when x() yields the a_2.a marker.
            object = NoOpConsumer.INSTANCE;
            current.q(object);
        }
        EventHandler2 eventHandler = (EventHandler2) ((EventHandler2) object);
        current.G();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 54);
        return Unit.INSTANCE;
    }
}
