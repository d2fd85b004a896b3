/*
 * Holds a chip item, an int, a pair and a Function0, and when Compose calls it with a Composer,
 * passes all four back into ComposeSectionsKt.FilterChip.
 */
package com;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes FilterChip with the captured arguments.
 */
public final class ScreenContentLambda implements Function2 {

    public final ChipItem owner;

    /**
     * Passed as FilterChip's second argument; the changed flags for that call come from
     * updateChangedFlags instead.
     */
    public final int flags;

    public final Pair pair;

    public final Function0 content;

    /**
     * The last int is accepted but not stored.
     */
    public ScreenContentLambda(ChipItem chipItem, int i, Pair pair, Function0 function0, int i2) {
        this.owner = chipItem;
        this.flags = i;
        this.pair = pair;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // A constant 1 is passed in, so the restart always carries just that bit, not any captured
        // flags.
        ComposeSectionsKt.FilterChip(this.owner, this.flags, this.pair, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
