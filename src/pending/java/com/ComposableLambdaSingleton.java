/*
 * Shared three-argument composable body over a ContentScope, a Composer and change flags that
 * emits no content.
 */
package com;

import kotlin.Unit;

public final class ComposableLambdaSingleton implements kotlin.jvm.functions.Function3 {
    public static final ComposableLambdaSingleton INSTANCE = new ComposableLambdaSingleton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // When the flags have bit 4 set and bit 0 clear and the composer is skipping, the group is
        // skipped.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
