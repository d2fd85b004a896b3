/*
 * Composable body that places a spacer through Spacers.place, using a modifier built with the
 * value 16, unless the group can be skipped.
 */
package com;

import kotlin.Unit;

public final class ContentLambda implements TriFunction {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerObject;
        int intValue = ((Number) flags).intValue();
        // The skip path needs bit 16 set and bit 1 clear in flags, and composer.j() to return
        // true; only then is E() called instead of placing the spacer.
        if ((intValue & 17) == 16 && composer.j()) {
            composer.E();
        } else {
            androidx.compose.ui.d modifier = androidx.compose.foundation.layout.h.c(androidx.compose.ui.d.a.a, 16);
            Spacers.place(composer, modifier);
        }
        return Unit.INSTANCE;
    }
}
