/*
 * Captures every FilterSheet argument plus the caller's change flags; invoked with a composer, it
 * calls FilterSheets.FilterSheet again with exactly those values and ignores its second argument.
 * All fields are final, so each invocation repeats the same call.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final List firstList;
    public final List secondList;
    public final PositionFilterModel.PositionFilter filter;
    public final kotlin.jvm.functions.Function3 content;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public ScreenContentLambda3(List firstList, List secondList, PositionFilterModel.PositionFilter filter, kotlin.jvm.functions.Function3 content, Function0 firstAction, Function0 secondAction, int changed) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.filter = filter;
        this.content = content;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is ORed into a local copy before updateChangedFlags adjusts it, so the stored
        // changed stays untouched and every invocation derives the same flags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FilterSheets.FilterSheet(this.firstList, this.secondList, this.filter, this.content, this.firstAction, this.secondAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
