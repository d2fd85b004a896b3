/*
 * Renders a preview of the verification screen in the Plain state, using NoOpConsumer as the event
 * handler. The handler is remembered in the composition so recompositions reuse it.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorledor.verification.full.checker.VerificationScreens;

public final class PreviewPlainChecker implements Function2 {
    public static final PreviewPlainChecker INSTANCE = new PreviewPlainChecker();

    @Override
    public final Object invoke(Object object, Object changed) {
        androidx.compose.runtime.Composer current;
        FullVerificationCheckerState.Plain state;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int flags = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped without drawing.
        if (((flags & 3) == 2 ? 1 : 0) != 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        state = FullVerificationCheckerState.Plain.INSTANCE;
        composer.startReplaceGroup(1849434622);
        current = composer;
        // The object parameter is reused to hold the remembered slot value; the composer was
        // already taken from it above.
        object = current.rememberedValue();
        // The handler is stored only on first composition, when the slot holds the empty marker.
        if (object == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            object = NoOpConsumer.INSTANCE;
            current.updateRememberedValue(object);
        }
        EventHandler2 eventHandler = (EventHandler2) ((EventHandler2) object);
        current.endReplaceGroup();
        VerificationScreens.showVerificationScreen(state, eventHandler, composer, 54);
        return Unit.INSTANCE;
    }
}
