/*
 * Two-argument composable body that emits nothing: it only checks whether the current group may be
 * skipped, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final EmptyContent INSTANCE = new EmptyContent(2);

    public EmptyContent(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        // Skips to the group end only when the changed bits masked with 3 equal 2 and
        // getSkipping() is true.
        if ((((Number) obj2).intValue() & 3) == 2 && aVar.getSkipping()) {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
