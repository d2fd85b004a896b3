/*
 * A three-argument composable body that emits nothing; its only step skips the group when the
 * changed flags and composer allow it.
 */
package com;

import kotlin.Unit;

public final class PreviewScaffold implements ComposableContentFunction {
    public static final PreviewScaffold INSTANCE = new PreviewScaffold();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
        ContentScope scope = (ContentScope) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changed).intValue();
        // The skip needs bit 16 set and bit 1 clear in changed, together with a skipping composer.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
