/*
 * Shared content callback with an empty body. After casting the receiver to ContentScope, its only
 * work is skipping the group when the composer permits.
 */
package com;

import kotlin.Unit;

public final class EmptyContentLambdaB implements ComposableContentFunction {
    public static final EmptyContentLambdaB instance = new EmptyContentLambdaB();

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        ContentScope scope = (ContentScope) receiver;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // With changed 48, 48 & 17 = 16, so a skipping composer jumps to the group end; with
        // changed 1, 1 & 17 = 1, and nothing is skipped or drawn.
        if ((((Number) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
