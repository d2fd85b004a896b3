/*
 * A composable slot body that receives a LayoutScope and a composer; it emits nothing and only
 * honours Compose's skip check.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableSlotLambda implements ComposableContent2 {
    public static final ComposableSlotLambda INSTANCE = new ComposableSlotLambda();

    @Override // com.ComposableContent2
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        LayoutScope scope = (LayoutScope) receiver;
        Composer composer = (Composer) composerArg;
        // Mask 17 keeps bits 0 and 4; the body skips to the group end only when the result is
        // exactly 16 and the composer allows skipping.
        if (((((Number) changed).intValue() & 17) ^ 16) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
