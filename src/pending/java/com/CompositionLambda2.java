/*
 * Captures the arguments of a DrawingBottomSheet call so the Compose runtime can replay that call
 * as a two-argument function of a Composer and an int. The constructor stores them in fields, and
 * each invoke passes them back in the same order, with the composer and recomputed changed flags,
 * then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda2 implements Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final Function0 onFirst;
    public final Function1 onSecond;
    public final Function2 content;
    public final Function0 onThird;
    public final int flags;

    public CompositionLambda2(boolean z, boolean z2, Function0 function0, Function1 function1, Function2 function2, Function0 function02, int i) {
        this.flagA = z;
        this.flagB = z2;
        this.onFirst = function0;
        this.onSecond = function1;
        this.content = function2;
        this.onThird = function02;
        this.flags = i;
    }

    /**
     * Recomposes DrawingBottomSheet with the captured arguments; the incoming int is ignored and
     * bit 1 is forced into the changed flags.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 leaves the other bits as they are: flags 6 becomes 7, and flags that are
        // already odd, such as 5, stay 5 before updateChangedFlags runs.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChartDrawingBottomSheetKt.DrawingBottomSheet(this.flagA, this.flagB, this.onFirst, this.onSecond, this.content, this.onThird, composer, changed);
        return Unit.INSTANCE;
    }
}
