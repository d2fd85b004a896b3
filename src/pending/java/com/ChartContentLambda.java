/*
 * Packages the arguments of a calendar-month render call so a composer can invoke it later as a
 * two-argument function. The constructor stores seven values, and invoke casts its first argument
 * to a Composer and passes the stored values to CalendarMonthContent.render.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final CalendarMonth data;
    public final Function1<Long, Unit> onValueChange;
    public final long timeMillis;
    public final Long initialValue;
    public final DateFormatter style;
    public final DateBounds format;
    public final PickerStyle config;

    public ChartContentLambda(CalendarMonth data, Function1 onValueChange, long timeMillis, Long initialValue, DateFormatter style, DateBounds format, PickerStyle config, int changed) {
        super(2);
        this.data = data;
        this.onValueChange = onValueChange;
        this.timeMillis = timeMillis;
        this.initialValue = initialValue;
        this.style = style;
        this.format = format;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
        ((Number) obj1).intValue();
        // The changed flags come from a fixed constant run through updateChangedFlags, not from
        // any stored field, so every invocation passes the same value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(221185);
        CalendarMonthContent.render(this.data, this.onValueChange, this.timeMillis, this.initialValue, this.style, this.format, this.config, composer, flags);
        return Unit.INSTANCE;
    }
}
