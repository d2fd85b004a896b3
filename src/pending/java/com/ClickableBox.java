/*
 * Draws an info icon that calls onClick when tapped, following Compose's restartable-group
 * protocol. It records whether onClick changed, skips the body when nothing changed, keeps one
 * interaction-state object across recompositions, and registers a restarter that reruns the call
 * with the same flags and callback.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ClickableBox {
    public static final void ClickableBox(androidx.compose.ui.d modifier, @NotNull Function0 onClick, androidx.compose.runtime.a parentComposer, int i) {
        androidx.compose.runtime.b composer = parentComposer.i(-557139614);
        int i2 = i | 6;
        if ((i & 0x30) == 0) {
            // When the caller has not settled onClick's flag bits, the composer compares onClick:
            // 32 is recorded if it changed, 16 if not.
            i2 |= composer.z(onClick) ? 32 : 16;
        }
        // The body is skipped only when the flags report no relevant change and the composer
        // allows skipping.
        if ((i2 & 19) == 18 && composer.j()) {
            composer.E();
        } else {
            FbsIcon info = MarketIcons.getInfo(IconSet.INSTANCE);
            composer.M(1849434622);
            Object remembered = composer.x();
            // The interaction state is built only on the first composition and reused afterwards.
            if (remembered == androidx.compose.runtime.a.a_2.a) {
                remembered = MessageFormat.create(composer);
            }
            StateHandler stateHandler = (StateHandler) remembered;
            composer.U(false);
            androidx.compose.material3.d ripple = RippleFactory.create(0.0f, 6);
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a.a;
            info.draw(androidx.compose.foundation.c.a(companion, stateHandler, ripple, false, null, onClick, 28), 0L, composer, 0, 2);
            // The passed modifier is replaced by the default one for the restart lambda
            modifier = companion;
        }
        androidx.compose.runtime.f scope = composer.W();
        if (scope != null) {
            // The restarter receives the original flag value i, not the adjusted i2.
            scope.d = new ComposableRestarter(i, 1, modifier, onClick);
        }
    }
}
