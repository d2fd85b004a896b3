/*
 * A two-argument composable body, shared as one instance, that calls ComposableCompat.render with
 * fixed arguments unless the recomposition can be skipped.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda implements Function2 {
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // It skips only when the low two bits of changed equal 2 and the composer reports that
        // skipping is allowed; in every other case it renders again.
        if (((((Number) changed).intValue() & 3) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableCompat.render(6, 2, composer, null, "");
        }
        return Unit.INSTANCE;
    }
}
