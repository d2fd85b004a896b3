/*
 * Records every argument of one TimeRangeSlider call together with its changed mask, and replays
 * that call when invoked with a composer. The constructor stores the ten slider values and the
 * mask unchanged. invoke casts its first argument to a Composer, unboxes the second without using
 * it, sets bit 0 of the stored mask, and returns Unit after the call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class TimeRangeSliderLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * The start time is boxed and may be null, unlike the primitive current time.
     */
    public final Long $startTimeMs;
    public final long $currentTimeMs;
    public final int $totalTimeMs;
    public final Function1<Long, Unit> $onStartChanged;
    public final Function1<Long, Unit> $onEndChanged;
    public final RangeCalendar $range;
    public final IntRange $timeRange;
    public final DateFormatter $formatter;
    public final SliderStyle $style;
    public final SliderDecorations $decorations;
    public final int $changed;

    public TimeRangeSliderLambda(Long l, long j, int i, Function1<? super Long, Unit> function1, Function1<? super Long, Unit> function12, RangeCalendar rangeCalendar, IntRange intRange, DateFormatter dateFormatter, SliderStyle sliderStyle, SliderDecorations sliderDecorations, int i2) {
        super(2);
        this.$startTimeMs = l;
        this.$currentTimeMs = j;
        this.$totalTimeMs = i;
        // These casts only narrow the declared variance. The same function objects are stored.
        this.$onStartChanged = (Function1<Long, Unit>) function1;
        this.$onEndChanged = (Function1<Long, Unit>) function12;
        this.$range = rangeCalendar;
        this.$timeRange = intRange;
        this.$formatter = dateFormatter;
        this.$style = sliderStyle;
        this.$decorations = sliderDecorations;
        // The stored mask is never modified. Bit 0 is set on a local copy in invoke, so repeated
        // invocations pass the same value.
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, before the
        // slider is called.
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before the flags are updated; for example, a $changed of 6 becomes 7.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Values are passed in constructor order, and the composer and updated flags are appended
        // after $decorations.
        TimeRangeSliderKt.TimeRangeSlider(this.$startTimeMs, this.$currentTimeMs, this.$totalTimeMs, this.$onStartChanged, this.$onEndChanged, this.$range, this.$timeRange, this.$formatter, this.$style, this.$decorations, aVar, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
