/*
 * Holds every argument of a DateEntryContent.render call so a composer can rerun it as a
 * two-argument function. invoke casts its first argument to a Composer, unboxes and discards the
 * second, and replays the call with the stored values and both flag words after
 * updateChangedFlags.
 */
package com;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Long initialValue;
    public final Function1<Long, Unit> onValueChange;
    public final CalendarSource calendar;
    public final androidx.compose.runtime.internal.ComposableLambda startContent;
    public final androidx.compose.runtime.internal.ComposableLambda endContent;
    public final DisplayFormat displayFormat;
    public final TextSource textSource;
    public final Locale locale;
    public final PickerStyle pickerStyle;
    /**
     * Flags word from the original call; invoke sets its bit 0 before passing it on, so a stored 4
     * becomes 5.
     */
    public final int changed;
    /**
     * Second flags word, which invoke passes through updateChangedFlags without changing any bits
     * itself.
     */
    public final int changedDefault;

    public PickerContentLambda(androidx.compose.ui.Modifier modifier, Long initialValue, Function1 onValueChange, CalendarSource calendar, androidx.compose.runtime.internal.ComposableLambda startContent, androidx.compose.runtime.internal.ComposableLambda endContent, DisplayFormat displayFormat, TextSource textSource, Locale locale, PickerStyle pickerStyle, int changed, int changedDefault) {
        // Arity 2 matches invoke's Composer and int arguments.
        super(2);
        this.modifier = modifier;
        this.initialValue = initialValue;
        this.onValueChange = onValueChange;
        this.calendar = calendar;
        this.startContent = startContent;
        this.endContent = endContent;
        this.displayFormat = displayFormat;
        this.textSource = textSource;
        this.locale = locale;
        this.pickerStyle = pickerStyle;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj0;
        ((Number) obj1).intValue();
        int v1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int v3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        DateEntryContent.render(this.modifier, this.initialValue, this.onValueChange, this.calendar, this.startContent, this.endContent, this.displayFormat, this.textSource, this.locale, this.pickerStyle, composer, v1, v3);
        return Unit.INSTANCE;
    }
}
