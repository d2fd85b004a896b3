/*
 * Adapts Content.render to a two-argument Compose callback: the first argument is the Composer,
 * and the stored change flags with bit 1 set pass through updateChangedFlags before rendering.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    public final ComposableHost.Content $tmp0;
    public final int $changed;

    public ComposableInvoker4(ComposableHost.Content content, int i) {
        this.$tmp0 = content;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        this.$tmp0.render(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), aVar);
        return Unit.INSTANCE;
    }
}
