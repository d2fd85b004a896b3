/*
 * Composable body that draws an animated overlay, or skips the group when the low two bits of the
 * change flags equal 2 and the composer is skipping.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Overlays.animatedOverlay(null, false, 0L, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }
}
