/*
 * Wraps a call to DateRangeFilterComponents.DateRangeFilter as a two-argument function taking a
 * Composer and an Integer. The filter, the mutable state, both date values, the enabled flag and
 * the trailing-content function are captured at construction and passed through unchanged on every
 * invocation.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeContentWrapper2 implements Function2 {
    public final PeriodFilter $valueFormatter;
    public final androidx.compose.runtime.MutableState $valueState;
    public final DateValue $valueToString;
    public final DateValue $endValue;
    public final boolean $enabled;
    public final Function1 $trailingContent;

    public ComposeContentWrapper2(PeriodFilter periodFilter, androidx.compose.runtime.MutableState mutableStateHolder, DateValue dateValue, DateValue dateValue2, boolean z, Function1 function1, int i) {
        this.$valueFormatter = periodFilter;
        this.$valueState = mutableStateHolder;
        this.$valueToString = dateValue;
        this.$endValue = dateValue2;
        this.$enabled = z;
        this.$trailingContent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, or the cast and getClass call throw. The
        // changed flags handed to DateRangeFilter come from updateChangedFlags(49), not from that
        // argument.
        int T = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        DateRangeFilterComponents.DateRangeFilter(this.$valueFormatter, this.$valueState, this.$valueToString, this.$endValue, this.$enabled, this.$trailingContent, composer, T);
        return Unit.INSTANCE;
    }
}
