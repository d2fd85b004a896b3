/*
 * Captures a color, content and change flags so DirectionalContainer can be invoked again with the
 * same arguments when Compose calls this Function2 with a Composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final long color;
    public final ComposableContent content;
    public final int changed;

    public ContentLambda12(long j, ComposableContent content, int i) {
        this.color = j;
        this.content = content;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // ORs bit 0 into the stored flags before updateChangedFlags; the int argument is unboxed
        // but otherwise ignored.
        FundsComponents.DirectionalContainer(this.color, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
