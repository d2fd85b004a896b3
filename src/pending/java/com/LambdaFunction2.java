/*
 * A Function2 that does one of three things depending on kind. Kinds 0 and 1 render
 * DemoScreens.Content or FundsComponents.Content with the given Composer and ignore the incoming
 * flags; any other kind splits an IntSize into a two-element list of width and height. The
 * no-argument constructor sets kind 2.
 */
package com;

import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaFunction2 implements Function2 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                DemoScreens.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                FundsComponents.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            default:
                // Example: a high half of 100 and a low half of 50 give [100, 50].
                long packedValue = ((IntSize) obj2).packedValue;
                // Width and height are packed into the high and low 32 bits
                return ListBuilder.listOf(new Integer[]{Integer.valueOf((int) (packedValue >> 32)), Integer.valueOf((int) (packedValue & 4294967295L))});
        }
    }

    /**
     * Only the second argument is kept; the first is ignored.
     */
    public LambdaFunction2(int i, int i2) {
        this.kind = i2;
    }

    public LambdaFunction2() {
        this(2, 2);
    }
}
