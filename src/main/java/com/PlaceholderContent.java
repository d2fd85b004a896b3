/*
 * Composable body for the placeholder slot that emits nothing and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent(2);

    public PlaceholderContent(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        // Skipping happens only when the low two changed bits equal 2 and the composer reports
        // skipping; otherwise the body still draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && aVar.getSkipping()) {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
