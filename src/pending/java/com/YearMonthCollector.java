/*
 * Collector that, on each emitted value, turns the current page index of the screen state into a
 * year and month. It passes the start of that month, in milliseconds, to onSelect. The emitted
 * value is only converted to an int.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class YearMonthCollector<T> implements ValueCollector {
    public final Function1<Long, Unit> onSelect;
    public final FundsScreenArgs state;
    public final CalendarSource calendar;
    public final IntRange yearRange;

    public YearMonthCollector(FundsScreenArgs screenArgs, Function1<? super Long, Unit> function1, CalendarSource calendarSource, IntRange intRange) {
        this.state = screenArgs;
        this.onSelect = (Function1<Long, Unit>) function1;
        this.calendar = calendarSource;
        this.yearRange = intRange;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        ((Number) obj).intValue();
        FundsScreenArgs state = this.state;
        // the index counts months from the first year of the range
        int i = state.currentIndex() / 12;
        // Months are 1-based. Example: index 14 gives a year offset of 1 and month 3, so the
        // result is the third month of the year after the range's first year.
        int month = state.currentIndex() % 12 + 1;
        int year = this.yearRange.a + i;
        this.onSelect.invoke(Long.valueOf(this.calendar.monthOf(year, month).startMillis));
        return Unit.INSTANCE;
    }
}
