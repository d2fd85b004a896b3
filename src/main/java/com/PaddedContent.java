/*
 * Compose content wrapper that stores a composable lambda and padding values, and on each
 * invocation either runs the lambda with that padding or skips the group.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContent implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final androidx.compose.foundation.layout.PaddingValues paddingValues;

    public PaddedContent(androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.foundation.layout.PaddingValues cVar) {
        this.content = composableLambda;
        this.paddingValues = cVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the flags decide the first argument: for flags 2 it is false, so the
        // composer may skip; for 0, 1 or 3 it is true and the content runs with flags 0.
        if (aVar.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.content.invoke(this.paddingValues, aVar, 0);
        } else {
            aVar.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
