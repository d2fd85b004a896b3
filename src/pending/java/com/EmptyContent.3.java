/*
 * A composable placeholder that renders a header with empty text unless the composer can skip it.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {
    public static final EmptyContent instance = new EmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips to the group end only when the low two flag bits equal 2 and the composer is
        // skipping. For flags 2 the first test holds; for 0 or 1 it does not.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Headers.render("", null, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
