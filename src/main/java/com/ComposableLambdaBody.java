/*
 * Supplies a shared Compose lambda body that draws nothing. When the low two bits of the changed
 * mask equal 2 and the composer allows skipping, it skips to the end of its group.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaBody implements Function2 {
    public static final ComposableLambdaBody INSTANCE = new ComposableLambdaBody();

    public ComposableLambdaBody() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
