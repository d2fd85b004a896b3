/*
 * Singleton composable callback that renders the graphic returned by MarketIcons.getInfo for
 * Defaults2; it receives the composer and the changed flags as untyped arguments.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultSurfaceLambda implements Function2 {
    public static final DefaultSurfaceLambda instance = new DefaultSurfaceLambda();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, 6 & 3 = 2 can skip, while changed 3 gives 3 and renders.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarketIcons.getInfo(Defaults2.INSTANCE).render(null, 0L, composer, 0, 3);
        }
        return Unit.INSTANCE;
    }
}
