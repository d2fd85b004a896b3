/*
 * Holds the arguments of one CalculationSection.CalculationContent call so Compose can run it
 * again. invoke takes the composer and an int that it ignores, forces recomposition through the
 * stored change flags, and calls CalculationContent again with the same captured values.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Recomposition entry that calls CalculationContent again with the captured arguments.
 */
public final class CalculationContent extends kotlin.jvm.internal.Lambda implements Function2 {

    public final androidx.compose.ui.Modifier $modifier;
    public final long $risk;
    public final Function1<Integer, Unit> $onChange;
    public final CalcState $state;
    public final CalcStyle $style;
    public final IntRange $options;
    public final CalcOptions $units;
    /**
     * Change flags from the original call; because the field is final, every replay starts from
     * this same value.
     */
    public final int $$changed;

    public CalculationContent(androidx.compose.ui.Modifier dVar, long j, Function1<? super Integer, Unit> function1, CalcState calcState, CalcStyle calcStyle, IntRange intRange, CalcOptions calcOptions, int i) {
        // Arity 2 matches the composer and int arguments that invoke receives.
        super(2);
        this.$modifier = dVar;
        this.$risk = j;
        // The unchecked cast only narrows the wildcard type; nothing is converted at runtime.
        this.$onChange = (Function1<Integer, Unit>) function1;
        this.$state = calcState;
        this.$style = calcStyle;
        this.$options = intRange;
        this.$units = calcOptions;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 forces recomposition of this call. For example, $$changed 6 becomes 7
        // before the update.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CalculationSection.CalculationContent(this.$modifier, this.$risk, this.$onChange, this.$state, this.$style, this.$options, this.$units, composer, updateChangedFlags);
        // Returns Unit because the replay produces no value.
        return Unit.INSTANCE;
    }
}
