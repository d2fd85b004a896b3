/*
 * Works as a two-argument Compose callback: the caller supplies only the composer, while every
 * other SurfaceContainer input is fixed at construction.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays SurfaceContainer with the captured modifier, elevation and content.
 */
public final class ModifierLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final float $elevation;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * $type feeds only the changed-flags word; for example 4 becomes 4 | 1 = 5 before
     * updateChangedFlags sees it.
     */
    public final int $type;

    public ModifierLambda(androidx.compose.ui.Modifier modifier, float f, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        // super(2) sets the Lambda arity to two, the number of arguments invoke accepts.
        super(2);
        this.$modifier = modifier;
        this.$elevation = f;
        this.$content = composableLambda;
        this.$type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // ORing 1 into the saved flags forces recomposition on the replayed call.
        SurfaceContainerKt.SurfaceContainer(this.$modifier, this.$elevation, this.$content, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$type | 1));
        return Unit.INSTANCE;
    }
}
